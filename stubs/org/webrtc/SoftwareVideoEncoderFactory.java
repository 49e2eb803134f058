// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the software video encoders.
package org.webrtc;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
}
