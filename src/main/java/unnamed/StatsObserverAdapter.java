/*
 * Callback for a WebRTC stats report: it scans every entry, keeps the video outbound-rtp and
 * inbound-rtp entries for the enabled directions, and passes both to the listener.
 */
package unnamed;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

/** Picks a stats report's video entries for the directions asked and hands them on. */
public final class StatsObserverAdapter implements RTCStatsCollectorCallback {
    public final StatsListener listener;
    public final WebRtcConnection connection;
    public final boolean isOutbound;
    public final boolean isInbound;

    public StatsObserverAdapter(StatsListener listener, WebRtcConnection connection, boolean isOutbound, boolean isInbound) {
        this.listener = listener;
        this.connection = connection;
        this.isOutbound = isOutbound;
        this.isInbound = isInbound;
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        // A released connection reports nothing, and the listener is not called.
        if (connection.isReleased) return;
        RTCStats outbound = null;
        RTCStats inbound = null;
        for (RTCStats stats : report.getStatsMap().values()) {
            if (!"video".equals(stats.getMembers().get("kind"))) continue;
            // If several video entries match a direction, the last one in the map wins.
            if (isOutbound && stats.getType().equals("outbound-rtp")) outbound = stats;
            if (isInbound && stats.getType().equals("inbound-rtp")) inbound = stats;
        }
        // Called even when nothing matched, with null for both.
        listener.onVideoStats(outbound, inbound);
    }
}
