/*
 * Logs the first rendered frame under the given label and reports each WebRTC resolution change to
 * the subclass as a plain width and height.
 */
package unnamed;

import org.webrtc.RendererCommon;

/** A renderer's events, turned into the rendered frame's size. */
public abstract class FrameRenderCallback implements RendererCommon.RendererEvents {
    public final String label;

    public FrameRenderCallback(String label) {
        this.label = label;
    }

    public abstract void onFrameSize(int width, int height);

    @Override
    public void onFirstFrameRendered() {
        ConferenceLogger.Companion.debug("FrameRenderCallback", label + " :: first frame", ConferenceLogger.enabled);
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        // Rotation is dropped, so a 640x480 frame with rotation 90 still arrives as 640 by 480.
        onFrameSize(videoWidth, videoHeight);
    }
}
