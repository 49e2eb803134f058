// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a receiver of video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
