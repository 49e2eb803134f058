/*
 * Stops a video capturer as a no-argument function for WebRtcConnection.runWithLog, so
 * disposeResources can stop it and log the step.
 */
package unnamed;

import org.webrtc.VideoCapturer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CapturerStopper extends Lambda implements Function0 {
    public final VideoCapturer capturer;

    public CapturerStopper(VideoCapturer capturer) {
        super(0);
        this.capturer = capturer;
    }

    @Override
    public final Object invoke() {
        try {
            capturer.stopCapture();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // T is inferred as RuntimeException, so no throws clause is needed, and the original
            // throwable leaves unchanged, which lets disposeResources catch an
            // InterruptedException.
            throw CapturerStopper.<RuntimeException>rethrow(th);
        }
    }

    // Rethrows the checked exception of stopCapture() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
