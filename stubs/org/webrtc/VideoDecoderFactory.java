// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a video decoder factory.
package org.webrtc;

public interface VideoDecoderFactory {
}
