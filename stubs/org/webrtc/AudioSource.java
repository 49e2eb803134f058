// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: an audio source.
package org.webrtc;

public class AudioSource extends MediaSource {
}
