/*
 * A no-argument Kotlin lambda that sets up a WebRtcConnection's camera. It writes the chosen
 * capturer and mirror policy into the connection before capture starts.
 */
package unnamed;

import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.VideoCapturer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Starts capturing the front camera (else the first one) for a publishing connection. */
public final class CameraCaptureStarter extends Lambda implements Function0 {
    public final WebRtcConnection connection;

    public CameraCaptureStarter(WebRtcConnection connection) {
        super(0);
        this.connection = connection;
    }

    @Override
    public Object invoke() {
        // A connection that is already released gets no capturer.
        if (connection.isReleased) return Unit.INSTANCE;
        CameraEnumerator enumerator = new Camera2Enumerator(connection.context);
        String[] names = enumerator.getDeviceNames();
        if (names.length == 0) {
            ConferenceLogger.Companion.warn(AppUtils.tagOf(connection), connection.getP2PTag() + ": no camera", connection.loggingEnabled);
            return Unit.INSTANCE;
        }
        // The first device is the fallback. For example, names ["0","1"] with only "1"
        // front-facing picks "1", while a device with only back cameras keeps "0".
        String camera = names[0];
        for (String name : names) {
            if (enumerator.isFrontFacing(name)) {
                camera = name;
                break;
            }
        }
        connection.displaySupportedFormats(enumerator, camera);
        VideoCapturer capturer = enumerator.createCapturer(camera, null);
        connection.videoCapturer = capturer;
        // Mirroring follows the camera actually chosen, so a fallback back camera is not mirrored.
        connection.mirrorPolicy = new CameraFacingPolicy(enumerator.isFrontFacing(camera));
        WebRtcConnection.startVideoCapturer(connection, capturer);
        return Unit.INSTANCE;
    }
}
