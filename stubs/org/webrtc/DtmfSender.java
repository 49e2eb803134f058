// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: an audio sender's DTMF sender.
package org.webrtc;

public class DtmfSender {
    private final String trackId;

    DtmfSender(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public String toString() {
        return "DtmfSender(" + trackId + ")";
    }
}
