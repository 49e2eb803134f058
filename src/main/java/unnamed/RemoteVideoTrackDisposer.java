package unnamed;

import org.webrtc.VideoTrack;

/**
 * Wraps dispose() of the remote video track as one logged disposal step.
 */
public final class RemoteVideoTrackDisposer extends LambdaBase implements Invokable0 {
    public final VideoTrack track;

    public RemoteVideoTrackDisposer(VideoTrack track) {
        super(0);
        this.track = track;
    }

    @Override
    public final Object invoke() {
        track.dispose();
        return SemanticsRole.INSTANCE;
    }
}
