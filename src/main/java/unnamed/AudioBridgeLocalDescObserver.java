/*
 * Completes the offer step started by WebRtcConnection.setAudioBitrate. Once the offer, possibly
 * edited with a bandwidth line, is set as local description, the listener gets
 * onLocalDescriptionSet, and then sendOfferSDPToPeer logs it and passes it on through
 * onOfferCreated. A set failure is reported as SdpError.SetFailure.
 */
package unnamed;

import org.webrtc.SessionDescription;
import kotlin.jvm.internal.Intrinsics;

public final class AudioBridgeLocalDescObserver extends SdpObserverBase {
    public final WebRtcConnection connection;
    public final SessionDescription description;

    @Override
    public final void onSetSuccess() {
        super.onSetSuccess();
        ConnectionEventListener conCallback = connection.connectionListener;
        if (conCallback != null) {
            conCallback.onLocalDescriptionSet(description);
        }
        WebRtcConnection.sendOfferSDPToPeer(connection, description);
    }

    public AudioBridgeLocalDescObserver(WebRtcConnection connection, SessionDescription sessionDescription, String str) {
        super(str);
        this.connection = connection;
        this.description = sessionDescription;
    }

    @Override
    public final void onSetFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        super.onSetFailure(str);
        ConnectionEventListener connectionEventListener = this.connection.connectionListener;
        if (connectionEventListener != null) {
            connectionEventListener.onSdpError(new SdpError.SetFailure(str));
        }
    }
}
