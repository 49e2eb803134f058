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

    /** The texture thread's quit step of dispose (R8's name): the helper is released. */
    public static void b(SurfaceTextureHelper helper) {
        helper.disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
