// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a remote stream (none is named here).
package org.webrtc;

public class MediaStream {
}
