// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: an audio track.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id, "audio");
    }
}
