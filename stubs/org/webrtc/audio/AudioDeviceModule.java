// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the audio device module.
package org.webrtc.audio;

public interface AudioDeviceModule {
}
