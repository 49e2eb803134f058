package unnamed;

import android.graphics.Matrix;
import android.os.Handler;

import org.webrtc.VideoFrame;

/**
 * A renderer's frame state: the zoom matrix with its two values, the last frame and the render
 * thread's handler. Rendering without GL reports the frame to the renderer (onFrameRendered).
 */
public class RendererState {
    public final Matrix frameMatrix = new Matrix();
    public float firstFrameValue;
    public float secondFrameValue;
    public boolean frameUpdatesPaused;
    public final Object handlerLock = new Object();
    public Handler renderHandler;
    public final Object frameLock = new Object();
    public VideoFrame lastFrame;

    /** Renders the last frame on the render thread. */
    void renderLastFrame() {
        VideoFrame frame;
        synchronized (frameLock) {
            frame = lastFrame;
        }
        if (frame != null) {
            onFrameRendered(frame);
        }
    }

    void onFrameRendered(VideoFrame frame) {
    }
}
