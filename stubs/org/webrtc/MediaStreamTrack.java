// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a media track. A disabled
// track passes nothing on; a disposed one throws.
package org.webrtc;

public class MediaStreamTrack {
    public enum State { LIVE }

    private final String id;
    private final String kind;
    boolean enabled = true;
    boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    void checkAlive() {
        if (disposed) throw new IllegalStateException("MediaStreamTrack has been disposed.");
    }

    public String id() {
        checkAlive();
        return id;
    }

    public String kind() {
        checkAlive();
        return kind;
    }

    public boolean enabled() {
        checkAlive();
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        checkAlive();
        enabled = enable;
        return true;
    }

    public State state() {
        checkAlive();
        return State.LIVE;
    }

    public void dispose() {
        checkAlive();
        disposed = true;
    }
}
