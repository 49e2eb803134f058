/*
 * Receives WebRTC video frames as a VideoSink and passes them to a SurfaceGlRenderer, and forwards
 * the renderer's first-frame and resolution events to an optional rendererEvents listener. When
 * zoom is enabled, touches feed a ScaleGestureDetector. Its running scale, clamped to 1..4,
 * becomes a Matrix that goes through VideoFrameValuesUpdater. While glRenderer.handler is null and
 * an errorCallback is set, incoming frames are reported through the callback and dropped instead
 * of drawn.
 */
package com.zoho.showtime.conference.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import unnamed.RendererState;
import unnamed.SurfaceGlRenderer;
import unnamed.VideoFrameValuesUpdater;
import kotlin.jvm.functions.Function1;

/**
 * The conference's video renderer view: a SurfaceView renderer whose picture can be zoomed and
 * panned with two fingers when the zoom gesture is enabled.
 */
public class ZcSurfaceViewRenderer extends SurfaceView implements VideoSink, RendererCommon.RendererEvents {
    public RendererCommon.RendererEvents rendererEvents;
    public int rotatedFrameWidth;
    public int rotatedFrameHeight;
    /**
     * rendererState refers to this same object, so both fields describe one renderer.
     */
    public final SurfaceGlRenderer glRenderer;
    public final RendererState rendererState;
    private boolean enableZoomGesture;
    private boolean mirror;
    private boolean screencast;
    private Function1 errorCallback;
    private final VideoFrameValuesUpdater frameValuesUpdater = new VideoFrameValuesUpdater(this);
    private final ScaleGestureDetector scaleDetector;
    /**
     * The current zoom factor, shared by the gesture listener and setEnableZoomGesture; 1 means
     * unzoomed.
     */
    private float scale = 1f;

    public ZcSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        glRenderer = new SurfaceGlRenderer(getClass().getSimpleName());
        rendererState = glRenderer;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each gesture step multiplies the running scale and clamps it to [1, 4]. For
                // example, 3.5 with a factor of 1.2 gives 4.2, which is clamped to 4; 1.5 with a
                // factor of 0.5 gives 0.75, which is raised to 1. The picture never shrinks below
                // its unzoomed size.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                Matrix matrix = new Matrix();
                // The matrix is built fresh each step from the absolute scale around the current
                // focus point. It is not composed onto the previous matrix, so the focus can move
                // between steps without accumulating offsets.
                matrix.setScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                updateVideoFrameValues(matrix, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean getEnableZoomGesture() {
        return enableZoomGesture;
    }

    public void setEnableZoomGesture(boolean enable) {
        enableZoomGesture = enable;
        // Turning zoom off resets the scale and pushes an identity matrix so the picture does not
        // stay magnified. If the scale is already 1, no update is sent.
        if (!enable && scale != 1f) {
            scale = 1f;
            updateVideoFrameValues(new Matrix(), 0f, 0f);
        }
    }

    public void setScreencast$zohoconference_release(boolean screencast) {
        this.screencast = screencast;
    }

    public void setErrorCallback$zohoconference_release(Function1 errorCallback) {
        this.errorCallback = errorCallback;
    }

    /** The zoom: the picture's matrix and the gesture's focus point; the picture is redrawn. */
    public void updateVideoFrameValues(Matrix matrix, float first, float second) {
        frameValuesUpdater.invoke(matrix, first, second);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zoom off the detector never sees touches, so the gesture listener cannot change the
        // scale.
        if (!enableZoomGesture) {
            return super.onTouchEvent(event);
        }
        // The SurfaceView's own handling runs only when the detector reports that it did not
        // consume the event.
        return scaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // A frame is dropped only when both conditions hold. With no errorCallback set, the frame
        // still goes to glRenderer.onFrame even while the handler is null.
        if (glRenderer.handler == null && errorCallback != null) {
            errorCallback.invoke("frame before the renderer was initialized");
            return;
        }
        glRenderer.onFrame(frame);
    }

    @Override
    public void onFirstFrameRendered() {
        // Reading the field once into a local keeps the null check and the call on the same
        // listener if the field is reassigned in between.
        RendererCommon.RendererEvents events = rendererEvents;
        if (events != null) {
            events.onFirstFrameRendered();
        }
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        // The rotated size is kept in public fields so layout code can size the view to the
        // video's aspect.
        rotatedFrameWidth = videoWidth;
        rotatedFrameHeight = videoHeight;
        // post() runs requestLayout on the view's UI thread, so this callback may arrive from
        // another thread without touching layout directly.
        post(this::requestLayout);
        RendererCommon.RendererEvents events = rendererEvents;
        if (events != null) {
            events.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
        }
    }
}
