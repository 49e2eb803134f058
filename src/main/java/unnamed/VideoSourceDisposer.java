/*
 * Wraps VideoSource.dispose() as a no-argument function, so that WebRtcConnection.runWithLog can
 * run it and then log the step.
 */
package unnamed;

import org.webrtc.VideoSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoSourceDisposer extends Lambda implements Function0 {
    public final VideoSource source;

    public VideoSourceDisposer(VideoSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        source.dispose();
        return Unit.INSTANCE;
    }
}
