package unnamed;

import org.webrtc.RTCStats;

/** Takes a media connection's video stats while it wants them. */
public interface StatsListener {
    /** The video's outbound and inbound stats; null for a direction not asked for or absent. */
    void onVideoStats(RTCStats outbound, RTCStats inbound);

    boolean wantsStats();
}
