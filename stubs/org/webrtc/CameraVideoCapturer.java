// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a camera capturer.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
    }
}
