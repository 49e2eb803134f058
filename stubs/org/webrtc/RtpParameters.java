// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a sender's RTP parameters.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub lacks the library's transaction id, RTCP and header-extension fields.
 */
public class RtpParameters {
    public static class Encoding {
        public boolean active = true;
        public Integer maxBitrateBps;
        public Long ssrc;

        Encoding(Long ssrc) {
            this.ssrc = ssrc;
        }
    }

    public static class Codec {
        public int payloadType;
        public String name;
        public Integer clockRate;
        public Integer numChannels;

        Codec(int payloadType, String name, Integer clockRate, Integer numChannels) {
            this.payloadType = payloadType;
            this.name = name;
            this.clockRate = clockRate;
            this.numChannels = numChannels;
        }
    }

    public final List<Encoding> encodings = new ArrayList<>();
    public final List<Codec> codecs = new ArrayList<>();
}
