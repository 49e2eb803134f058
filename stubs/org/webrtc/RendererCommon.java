// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: renderer callbacks and drawers.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    public interface GlDrawer {
    }
}
