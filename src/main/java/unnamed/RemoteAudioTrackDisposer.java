/*
 * Wraps AudioTrack.dispose() for the remote audio track as a function that
 * WebRtcConnection.runWithLog runs before it logs.
 */
package unnamed;

import org.webrtc.AudioTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteAudioTrackDisposer extends Lambda implements Function0 {
    public final AudioTrack track;

    public RemoteAudioTrackDisposer(AudioTrack track) {
        super(0);
        this.track = track;
    }

    @Override
    public final Object invoke() {
        track.dispose();
        return Unit.INSTANCE;
    }
}
