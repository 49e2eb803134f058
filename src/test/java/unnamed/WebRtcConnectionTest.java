/*
 * Robolectric tests that build WebRtcConnection objects against a recording listener, feed them
 * offers and answers, and check the session descriptions passed back. Each test creates its
 * connections through load, which adds them to a shared list. The @After hook then releases every
 * connection in that list. The audio-bridge test expects a bandwidth line only after a fallback
 * event. The video-room test expects the orientation extmap to be stripped from a publisher's
 * answer but kept in a subscriber's offer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.SurfaceView;

import com.zoho.showtime.conference.model.PluginType;
import com.zoho.showtime.conference.model.response.FallbackAudioOptimizationEvent;
import com.zoho.showtime.conference.model.response.InitConnectionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The media connection's SDP edits: the audio bandwidth line and the video-room answer's extmap. */
@RunWith(RobolectricTestRunner.class)
public class WebRtcConnectionTest {
    /**
     * The extmap line that answerTo puts into each fake answer; the video-room test checks that
     * its URN is removed for a publisher.
     */
    private static final String ORIENTATION = "a=extmap:3 urn:3gpp:video-orientation";
    /**
     * Holds every connection load has built, so release() can free them after each test; its size
     * also gives each new connection a distinct argument (1, then 2).
     */
    private final List<WebRtcConnection> connections = new ArrayList<>();

    /** Records what a connection tells its owner. */
    static final class Owner implements ConnectionEventListener {
        /**
         * Each list is filled in callback order, so get(0) is the first offer, answer or remote
         * description.
         */
        final List<SessionDescription> offers = new ArrayList<>();
        final List<SessionDescription> answers = new ArrayList<>();
        final List<SessionDescription> remotes = new ArrayList<>();
        final List<ConnectionError> errors = new ArrayList<>();

        @Override public int getVideoWidth() { return 320; }
        @Override public int getVideoHeight() { return 240; }
        @Override public boolean isAudioEnabled() { return true; }
        @Override public void onOfferCreated(SessionDescription offer) { offers.add(offer); }
        @Override public void onAnswerCreated(SessionDescription answer) { answers.add(answer); }
        @Override public void onLocalDescriptionSet(SessionDescription description) { }
        @Override public void onRemoteDescriptionSet(SessionDescription description) { remotes.add(description); }
        @Override public void onSdpError(ConnectionError error) { errors.add(error); }
        @Override public void onStatsStopped() { }
        @Override public void onFrameRendered(SurfaceView view, int width, int height, float aspectRatio) { }
        @Override public void onReleased() { }
        @Override public void onError(String message, String causeMessage) { }
    }

    /**
     * The tests read owner.offers.get(0) right after this returns, so loading a publisher is
     * expected to have produced its first offer already.
     */
    private WebRtcConnection load(PluginType plugin, boolean isPublisher, Owner owner) {
        WebRtcConnection connection = new WebRtcConnection(new InitConnectionEvent(), null)
                .loadConnection(RuntimeEnvironment.getApplication(), 7, plugin, connections.size() + 1, null, isPublisher, false, false, isPublisher, owner);
        connections.add(connection);
        return connection;
    }

    @After
    public void release() {
        for (WebRtcConnection connection : connections) {
            // The callback returns null, so the observer ids it receives are not used.
            connection.releaseConnection(new Function1<Object, Unit>() {
                @Override
                public Unit invoke(Object observerId) {
                    return null;
                }
            });
        }
    }

    /**
     * Each sendrecv becomes recvonly, and a recvonly video section carrying ORIENTATION is
     * inserted before every m=audio, so "...\r\nm=audio" becomes "...\r\nm=video 9
     * ...\r\na=mid:video\r\na=recvonly\r\na=extmap:3 ...\r\nm=audio".
     */
    private static String answerTo(String offer) {
        return offer.replace("a=sendrecv", "a=recvonly").replace("m=audio", "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\na=recvonly\r\n" + ORIENTATION + "\r\nm=audio");
    }

    @Test
    public void audioBridgeOfferCarriesTheBandwidthCapOnlyWhenAsked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Owner owner = new Owner();
        WebRtcConnection connection = load(PluginType.AUDIOBRIDGE, true, owner);
        String first = owner.offers.get(0).description;
        assertFalse(first, first.contains("b=AS:"));
        // Completing the first negotiation lets the fallback event produce a second offer, which
        // is read as offers.get(1).
        connection.onAnswerReceived("ANSWER", first.replace("a=sendrecv", "a=recvonly"));

        FallbackAudioOptimizationEvent fallback = new FallbackAudioOptimizationEvent();
        // The test expects 32500 to appear as b=AS:32, right after the audio section's a=mid line.
        fallback.bandwidth = 32500;
        connection.handleFallbackAudioOptimization(fallback);
        String capped = owner.offers.get(1).description;
        assertTrue(capped, capped.contains("a=mid:audio\r\nb=AS:32\r\n"));
        // The edited description must still end with CRLF.
        assertTrue(capped.endsWith("\r\n"));
        assertTrue(owner.errors.toString(), owner.errors.isEmpty());
    }

    @Test
    public void videoRoomPublisherDropsTheOrientationExtmapFromTheAnswerButASubscriberKeepsIt() {
        Owner publisher = new Owner();
        WebRtcConnection publishing = load(PluginType.VIDEOROOM, true, publisher);
        publishing.onAnswerReceived("ANSWER", answerTo(publisher.offers.get(0).description));
        String applied = publisher.remotes.get(0).description;
        assertFalse(applied, applied.contains("urn:3gpp:video-orientation"));
        // Only the extmap line is removed, so the video section's mid and recvonly lines stay
        // directly before m=audio.
        assertTrue(applied, applied.contains("a=mid:video\r\na=recvonly\r\nm=audio"));

        Owner subscriber = new Owner();
        WebRtcConnection subscribing = load(PluginType.VIDEOROOM, false, subscriber);
        // Flipping recvonly to sendonly makes a subscriber offer that still carries the
        // orientation extmap; assertEquals then requires it to be applied unchanged.
        String offer = answerTo(publisher.offers.get(0).description).replace("a=recvonly", "a=sendonly");
        subscribing.onOfferReceived("OFFER", offer);
        assertEquals(offer, subscriber.remotes.get(0).description);
        // The subscriber must reply to the received offer with exactly one answer.
        assertEquals(1, subscriber.answers.size());
        assertTrue(subscriber.errors.toString(), subscriber.errors.isEmpty());
    }
}
