package unnamed;

import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.VideoCapturer;

/** Starts capturing the front camera (else the first one) for a publishing connection. */
public final class CameraCaptureStarter extends LambdaBase implements Invokable0 {
    public final WebRtcConnection connection;

    public CameraCaptureStarter(WebRtcConnection connection) {
        super(0);
        this.connection = connection;
    }

    @Override
    public Object invoke() {
        if (connection.isReleased) return SemanticsRole.INSTANCE;
        CameraEnumerator enumerator = new Camera2Enumerator(connection.context);
        String[] names = enumerator.getDeviceNames();
        if (names.length == 0) {
            Logger2.Companion.warn(AppUtils.tagOf(connection), connection.getP2PTag() + ": no camera", connection.loggingEnabled);
            return SemanticsRole.INSTANCE;
        }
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
        connection.mirrorPolicy = new CameraFacingPolicy(enumerator.isFrontFacing(camera));
        WebRtcConnection.startVideoCapturer(connection, capturer);
        return SemanticsRole.INSTANCE;
    }
}
