package unnamed;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/** An SDP observer that logs each outcome under its label; subclasses act on them. */
public class SdpObserverBase implements SdpObserver {
    public final String label;

    public SdpObserverBase(String label) {
        this.label = label;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Logger2.Companion.debug("SdpObserver", label + " :: onCreateSuccess :: " + sessionDescription.type, Logger2.enabled);
    }

    @Override
    public void onSetSuccess() {
        Logger2.Companion.debug("SdpObserver", label + " :: onSetSuccess", Logger2.enabled);
    }

    @Override
    public void onCreateFailure(String error) {
        Logger2.Companion.error("SdpObserver", label + " :: onCreateFailure :: " + error, Logger2.enabled);
    }

    @Override
    public void onSetFailure(String error) {
        Logger2.Companion.error("SdpObserver", label + " :: onSetFailure :: " + error, Logger2.enabled);
    }
}
