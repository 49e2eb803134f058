/*
 * Wraps VideoTrack.dispose() for the local video track as a no-argument function that
 * WebRtcConnection.runWithLog runs before logging.
 */
package unnamed;

import org.webrtc.VideoTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoTrackDisposer extends Lambda implements Function0 {
    public final VideoTrack track;

    public VideoTrackDisposer(VideoTrack track) {
        super(0);
        this.track = track;
    }

    @Override
    public final Object invoke() {
        track.dispose();
        return Unit.INSTANCE;
    }
}
