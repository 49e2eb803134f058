// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a video encoder factory.
package org.webrtc;

public interface VideoEncoderFactory {
}
