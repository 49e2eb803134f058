// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a video source that hands
// the frames its capturer gives to the tracks made from it.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoSource extends MediaSource {
    final List<VideoTrack> tracks = new ArrayList<>();
    VideoFrame lastFrame;

    public CapturerObserver getCapturerObserver() {
        return new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean success) {
            }

            @Override
            public void onCapturerStopped() {
            }

            @Override
            public void onFrameCaptured(VideoFrame frame) {
                if (disposed) return;
                lastFrame = frame;
                for (VideoTrack track : new ArrayList<>(tracks)) track.deliver(frame);
            }
        };
    }
}
