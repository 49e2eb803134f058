// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: what getStats reports to.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
