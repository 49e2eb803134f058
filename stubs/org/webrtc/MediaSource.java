// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a media source
// without media. Disposing it twice, or using it after, throws as the real one does.
package org.webrtc;

public class MediaSource {
    boolean disposed;

    void checkAlive() {
        if (disposed) throw new IllegalStateException("MediaSource has been disposed.");
    }

    public void dispose() {
        checkAlive();
        disposed = true;
    }
}
