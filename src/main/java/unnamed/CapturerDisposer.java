/*
 * Wraps VideoCapturer.dispose() as a function for WebRtcConnection.runWithLog; disposeResources
 * runs it after trying to stop capture.
 */
package unnamed;

import org.webrtc.VideoCapturer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CapturerDisposer extends Lambda implements Function0 {
    public final VideoCapturer capturer;

    public CapturerDisposer(VideoCapturer capturer) {
        super(0);
        this.capturer = capturer;
    }

    @Override
    public final Object invoke() {
        capturer.dispose();
        return Unit.INSTANCE;
    }
}
