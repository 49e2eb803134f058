/*
 * One observer serves both steps: offer creation reports to onCreateSuccess or onCreateFailure,
 * and the setLocalDescription it starts reports to onSetSuccess or onSetFailure.
 */
package unnamed;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * A video-room publisher's offer: applied locally, then sent to the media server. Failures
 * report CreateFailure or SetFailure and send nothing.
 */
public final class VideoRoomOfferObserver extends SdpObserverBase {
    public final WebRtcConnection connection;
    private SessionDescription offer;

    public VideoRoomOfferObserver(WebRtcConnection connection, String label) {
        super(label);
        this.connection = connection;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        // Kept for onSetSuccess, which reports and sends this same description.
        offer = sessionDescription;
        PeerConnection peerConnection = connection.peerConnection;
        // With no peer connection the offer is neither applied nor sent, and no error is reported.
        if (peerConnection != null) {
            peerConnection.setLocalDescription(this, sessionDescription);
        }
    }

    @Override
    public void onSetSuccess() {
        super.onSetSuccess();
        ConnectionEventListener listener = connection.connectionListener;
        if (listener != null) {
            // The listener hears of the local description before the offer goes to the peer.
            listener.onLocalDescriptionSet(offer);
        }
        WebRtcConnection.sendOfferSDPToPeer(connection, offer);
    }

    @Override
    public void onCreateFailure(String error) {
        super.onCreateFailure(error);
        ConnectionEventListener listener = connection.connectionListener;
        if (listener != null) {
            // Creation failed, so there is nothing to apply or send.
            listener.onSdpError(new SdpError.CreateFailure(error));
        }
    }

    @Override
    public void onSetFailure(String error) {
        super.onSetFailure(error);
        ConnectionEventListener listener = connection.connectionListener;
        if (listener != null) {
            // The local description was not applied, so the offer is not sent.
            listener.onSdpError(new SdpError.SetFailure(error));
        }
    }
}
