package unnamed;

import android.view.SurfaceView;

import org.webrtc.SessionDescription;

/** What a media connection tells its owner: SDP to send, frames shown, errors, release. */
public interface ConnectionEventListener extends ConnectionErrorListener {
    int getVideoWidth();

    int getVideoHeight();

    boolean isAudioEnabled();

    void onOfferCreated(SessionDescription offer);

    void onAnswerCreated(SessionDescription answer);

    void onLocalDescriptionSet(SessionDescription description);

    void onRemoteDescriptionSet(SessionDescription description);

    void onSdpError(ConnectionError error);

    void onStatsStopped();

    void onFrameRendered(SurfaceView view, int width, int height, float aspectRatio);

    void onReleased();
}
