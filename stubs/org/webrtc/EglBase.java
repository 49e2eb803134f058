// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the EGL context; there is no GL.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    int[] CONFIG_PLAIN = {};

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };
            private boolean released;

            @Override
            public Context getEglBaseContext() {
                if (released) throw new IllegalStateException("EglBase has been released.");
                return context;
            }

            @Override
            public void release() {
                released = true;
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
