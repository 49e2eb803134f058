package unnamed;

import org.webrtc.VideoTrack;

/**
 * Wraps dispose() of the local video track as one logged disposal step.
 */
public final class VideoTrackDisposer extends LambdaBase implements Invokable0 {
    public final VideoTrack track;

    public VideoTrackDisposer(VideoTrack track) {
        super(0);
        this.track = track;
    }

    @Override
    public final Object invoke() {
        track.dispose();
        return SemanticsRole.INSTANCE;
    }
}
