// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the software video decoders.
package org.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
