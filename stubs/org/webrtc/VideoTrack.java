// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a video track: it hands its
// source's frames, or a remote peer's announced frame size, to its sinks while enabled, and counts them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    final VideoSource source;
    final List<VideoSink> sinks = new ArrayList<>();
    VideoFrame lastFrame;
    int framesDelivered;

    VideoTrack(String id, VideoSource source) {
        super(id, "video");
        this.source = source;
        if (source != null) {
            source.tracks.add(this);
            lastFrame = source.lastFrame;
        }
    }

    public void addSink(VideoSink sink) {
        checkAlive();
        sinks.add(sink);
        if (lastFrame != null && enabled) {
            sink.onFrame(lastFrame);
        }
    }

    void deliver(VideoFrame frame) {
        if (disposed) return;
        lastFrame = frame;
        framesDelivered++;
        if (!enabled) return;
        for (VideoSink sink : new ArrayList<>(sinks)) sink.onFrame(frame);
    }

    @Override
    public void dispose() {
        super.dispose();
        sinks.clear();
        if (source != null) source.tracks.remove(this);
    }
}
