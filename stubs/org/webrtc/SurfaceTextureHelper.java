// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the capture thread's texture
// helper; without GL it only keeps its name.
package org.webrtc;

public class SurfaceTextureHelper {
    final String threadName;
    private boolean disposed;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public void dispose() {
        if (disposed) throw new IllegalStateException("SurfaceTextureHelper has been disposed.");
        disposed = true;
    }
}
