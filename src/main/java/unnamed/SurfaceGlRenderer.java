/*
 * Renderer hook that records each rendered frame's rotated size and rotation under layoutLock,
 * then fires the RendererEvents callbacks outside the lock.
 */
package unnamed;

import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;

/** A surface's renderer: reports the first frame and each change of the rotated frame size. */
public class SurfaceGlRenderer extends RendererBase {
    public RendererCommon.RendererEvents rendererEvents;
    public final Object layoutLock = new Object();
    public boolean isFirstFrameRendered;
    public int rotatedFrameWidth;
    public int rotatedFrameHeight;
    public int frameRotation;

    public SurfaceGlRenderer(String name) {
        super(name);
    }

    @Override
    void onFrameRendered(VideoFrame frame) {
        // Read once, so one frame's callbacks all go to the same listener.
        RendererCommon.RendererEvents events = rendererEvents;
        boolean first;
        boolean changed;
        synchronized (layoutLock) {
            first = !isFirstFrameRendered;
            isFirstFrameRendered = true;
            // The fields start at 0, so a first 640x480 frame counts as changed, while a second
            // 640x480 frame at the same rotation does not.
            changed = rotatedFrameWidth != frame.getRotatedWidth() || rotatedFrameHeight != frame.getRotatedHeight() || frameRotation != frame.getRotation();
            rotatedFrameWidth = frame.getRotatedWidth();
            rotatedFrameHeight = frame.getRotatedHeight();
            frameRotation = frame.getRotation();
        }
        // State is still updated when there is no listener, so a listener set later gets no
        // first-frame call for frames already shown.
        if (events == null) return;
        if (first) events.onFirstFrameRendered();
        if (changed) events.onFrameResolutionChanged(frame.getRotatedWidth(), frame.getRotatedHeight(), frame.getRotation());
    }
}
