package unnamed;

import org.webrtc.AudioTrack;

/**
 * Wraps dispose() of the remote audio track as one logged disposal step.
 */
public final class RemoteAudioTrackDisposer extends LambdaBase implements Invokable0 {
    public final AudioTrack track;

    public RemoteAudioTrackDisposer(AudioTrack track) {
        super(0);
        this.track = track;
    }

    @Override
    public final Object invoke() {
        track.dispose();
        return SemanticsRole.INSTANCE;
    }
}
