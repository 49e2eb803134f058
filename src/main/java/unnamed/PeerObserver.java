/*
 * Handles a WebRTC connection's newly added remote tracks. Audio is stored on the connection;
 * video is stored, marked as received, and attached to the connection's SurfaceView in a block run
 * later through AppUtils.launchIn. LambdaInvokable adapts that Runnable to the Function0 that
 * launchIn takes.
 */
package unnamed;

import android.view.SurfaceView;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.VideoTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Takes a connection's remote tracks; remote video goes to the connection's view. */
public final class PeerObserver implements PeerConnection.Observer {
    public final WebRtcConnection connection;
    public final String tag;

    public PeerObserver(WebRtcConnection connection, String tag) {
        this.connection = connection;
        this.tag = tag;
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        MediaStreamTrack track = receiver.track();
        // Every added track is logged with its kind and id, subject to the connection's logging
        // switch.
        ConferenceLogger.Companion.info(tag, "onAddTrack :: " + track.kind() + " " + track.id(), connection.loggingEnabled);
        // A track that is neither audio nor video is only logged.
        if (track instanceof AudioTrack) {
            connection.remoteAudioTrack = (AudioTrack) track;
        } else if (track instanceof VideoTrack) {
            VideoTrack videoTrack = (VideoTrack) track;
            connection.remoteVideoTrack = videoTrack;
            connection.receiveVideo = true;
            AppUtils.launchIn(null, true, new LambdaInvokable(() -> {
                // The view and the release flag are read when the block runs, not when the track
                // came: the view may not exist yet or the connection may be released, and then
                // nothing is attached.
                SurfaceView view = connection.surfaceView;
                if (view != null && !connection.isReleased) {
                    connection.attachRenderer(false, view, videoTrack);
                }
            }), 1);
        }
    }

    /** A block run on the main thread. */
    static final class LambdaInvokable extends Lambda implements Function0 {
        private final Runnable block;

        LambdaInvokable(Runnable block) {
            // Arity zero matches Function0, and invoke returns Unit, as a Kotlin function with no
            // value must.
            super(0);
            this.block = block;
        }

        @Override
        public Object invoke() {
            block.run();
            return Unit.INSTANCE;
        }
    }
}
