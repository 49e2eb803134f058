// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: what an SDP step reports.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
