// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the capture thread's texture
// helper; there is no GL or capture thread.
package org.webrtc;

public class SurfaceTextureHelper {
    private boolean disposed;

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
        if (disposed) throw new IllegalStateException("SurfaceTextureHelper has been disposed.");
        disposed = true;
    }
}
