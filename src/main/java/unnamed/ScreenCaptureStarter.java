/*
 * Starts screen capture for a screen-share connection: it builds a screen capturer from the
 * connection's stored intent and hands it to startVideoCapturer.
 */
package unnamed;

import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoCapturer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Starts capturing the screen for a screen-share connection, with its capture permission. */
public final class ScreenCaptureStarter extends Lambda implements Function0 {
    public final WebRtcConnection connection;

    public ScreenCaptureStarter(WebRtcConnection connection) {
        super(0);
        this.connection = connection;
    }

    @Override
    public Object invoke() {
        // A released connection gets no new capturer.
        if (connection.isReleased) return Unit.INSTANCE;
        VideoCapturer capturer = new ScreenCapturerAndroid(connection.intent, null);
        // The capturer is kept on the connection before capture starts.
        connection.videoCapturer = capturer;
        WebRtcConnection.startVideoCapturer(connection, capturer);
        return Unit.INSTANCE;
    }
}
