// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a sender of a local track.
package org.webrtc;

public class RtpSender {
    private final String id;
    private final MediaStreamTrack track;
    private final long ssrc;

    RtpSender(String id, MediaStreamTrack track, long ssrc) {
        this.id = id;
        this.track = track;
        this.ssrc = ssrc;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }

    /**
     * Always one encoding and a fixed codec here (opus for audio, VP8 otherwise), unlike WebRTC,
     * which reports the sender's negotiated parameters.
     */
    public RtpParameters getParameters() {
        RtpParameters parameters = new RtpParameters();
        parameters.encodings.add(new RtpParameters.Encoding(ssrc));
        if (track instanceof AudioTrack) {
            parameters.codecs.add(new RtpParameters.Codec(PeerConnection.AUDIO_PT, "opus", 48000, 2));
        } else {
            parameters.codecs.add(new RtpParameters.Codec(PeerConnection.VIDEO_PT, "VP8", 90000, null));
        }
        return parameters;
    }

    public DtmfSender dtmf() {
        return track instanceof AudioTrack ? new DtmfSender(track.id()) : null;
    }
}
