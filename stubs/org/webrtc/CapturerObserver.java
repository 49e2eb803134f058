// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: what a capturer tells its source.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
