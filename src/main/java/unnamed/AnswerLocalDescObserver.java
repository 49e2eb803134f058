/*
 * Reports a locally created SDP answer once the peer connection has accepted it as its local
 * description. On success the owning connection's listener first gets onLocalDescriptionSet and
 * then onAnswerCreated with the same description, so the answer is handed on only after it is in
 * place locally. On failure the listener gets an SdpError.SetFailure carrying the library's
 * message instead.
 */
package unnamed;

import org.webrtc.SessionDescription;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerLocalDescObserver extends SdpObserverBase {
    public final WebRtcConnection connection;
    public final SessionDescription description;

    public AnswerLocalDescObserver(WebRtcConnection connection, SessionDescription description, String label) {
        super(label);
        this.connection = connection;
        this.description = description;
    }

    @Override
    public final void onSetSuccess() {
        super.onSetSuccess();
        ConnectionEventListener connectionEventListener = this.connection.connectionListener;
        if (connectionEventListener != null) {
            connectionEventListener.onLocalDescriptionSet(this.description);
        }
        WebRtcConnection webRtcConnection = this.connection;
        SessionDescription sessionDescription = this.description;
        // Only the SDP text length is logged, not the text itself.
        ConferenceLogger.Companion.info(AppUtils.tagOf(webRtcConnection), webRtcConnection.getP2PTag() + ": sendAnswerSDPToPeer :: type=" + sessionDescription.type
                + ", description=" + sessionDescription.description.length(), webRtcConnection.loggingEnabled);
        ConnectionEventListener answerListener = webRtcConnection.connectionListener;
        if (answerListener != null) {
            answerListener.onAnswerCreated(sessionDescription);
        }
    }

    @Override
    public final void onSetFailure(String str) {
        // Throws if the library passes a null error message, before anything is reported.
        Intrinsics.checkNotNullParameter(str, "s");
        super.onSetFailure(str);
        ConnectionEventListener connectionEventListener = this.connection.connectionListener;
        if (connectionEventListener != null) {
            connectionEventListener.onSdpError(new SdpError.SetFailure(str));
        }
    }
}
