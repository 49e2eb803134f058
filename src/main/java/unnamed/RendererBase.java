package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;

/** A renderer with its own render thread. There is no GL: a frame is "drawn" by reporting it. */
public class RendererBase extends RendererState {
    public final Object lock = handlerLock;
    public Handler handler;
    public final String name;
    private HandlerThread thread;

    public RendererBase(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, RendererCommon.GlDrawer drawer, boolean usePresentationTimeStamp) {
        synchronized (lock) {
            if (handler != null) {
                throw new IllegalStateException(name + ": already initialized");
            }
            thread = new HandlerThread(name + "EglRenderer");
            thread.start();
            handler = new Handler(thread.getLooper());
            renderHandler = handler;
        }
    }

    /** init with Kotlin's default arguments: mask bit 8 leaves usePresentationTimeStamp false. */
    public static void initDefault(RendererBase renderer, EglBase.Context sharedContext, int[] configAttributes, RendererCommon.GlDrawer drawer,
            boolean usePresentationTimeStamp, int mask, Object marker) {
        renderer.init(sharedContext, configAttributes, drawer, (mask & 8) == 0 && usePresentationTimeStamp);
    }

    /** Clears the surface: the last frame is dropped, so nothing is redrawn. */
    public static void clearFrame(RendererBase renderer, float red, float green, float blue, float alpha) {
        synchronized (renderer.frameLock) {
            renderer.lastFrame = null;
        }
    }

    /** Takes a frame and renders it on the render thread, unless paused or not initialized. */
    public void onFrame(VideoFrame frame) {
        synchronized (lock) {
            if (handler == null || frameUpdatesPaused) {
                return;
            }
            synchronized (frameLock) {
                lastFrame = frame;
            }
            handler.post(new RenderTask(this, 23));
        }
    }

    public void release() {
        synchronized (lock) {
            if (handler == null) {
                return;
            }
            thread.quitSafely();
            handler = null;
            renderHandler = null;
        }
        synchronized (frameLock) {
            lastFrame = null;
        }
    }
}
