// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a video frame without pixels:
// its size and rotation only.
package org.webrtc;

public class VideoFrame {
    /** A frame's pixel buffer, released when its last user is done. */
    public interface I420Buffer {
        void release();
    }

    private final int width;
    private final int height;
    private final int rotation;

    public VideoFrame(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? width : height;
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? height : width;
    }
}
