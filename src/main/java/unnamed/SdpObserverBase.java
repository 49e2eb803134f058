/*
 * Base SDP observer that logs each create and set outcome, prefixed by its label. Successes log at
 * debug level and failures at error level, each gated by ConferenceLogger.enabled. Subclasses
 * override these methods to act on results.
 */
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
        // The logged type tells whether an offer or an answer was created.
        ConferenceLogger.Companion.debug("SdpObserver", label + " :: onCreateSuccess :: " + sessionDescription.type, ConferenceLogger.enabled);
    }

    @Override
    public void onSetSuccess() {
        ConferenceLogger.Companion.debug("SdpObserver", label + " :: onSetSuccess", ConferenceLogger.enabled);
    }

    @Override
    public void onCreateFailure(String error) {
        ConferenceLogger.Companion.error("SdpObserver", label + " :: onCreateFailure :: " + error, ConferenceLogger.enabled);
    }

    @Override
    public void onSetFailure(String error) {
        ConferenceLogger.Companion.error("SdpObserver", label + " :: onSetFailure :: " + error, ConferenceLogger.enabled);
    }
}
