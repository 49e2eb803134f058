/*
 * Drives ConferenceManager.INSTANCE through ConferenceController.attach against a local
 * MediaServer. Robolectric grants the microphone permission and registers one front camera, so
 * publishing can start. The Room listener records each callback and calls publish(true, true) from
 * onPublished. A Member opens its own OkHttp WebSocket to the same server and sends its JSON
 * requests to join, publish, moderate, mute or leave, so each test can watch how the manager
 * reacts to another participant. ConferenceManager, ConferenceController and
 * PeerConnectionFactoryHolder keep state in static members, so every test ends by leaving the
 * conference before the server stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.showtime.conference.model.PluginType;
import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.media.MediaServer;

/**
 * The room's conference, driven as the session room drives it: attached through
 * ConferenceController, publishing when told onPublished, against the media server stand-in.
 * A second member is a plain socket client of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceManagerTest {
    /**
     * A video-only SDP offer with VP8 as payload 96 and a 320-240 framesize. The screen-share test
     * later reads that size back from its renderer.
     */
    private static final String CAMERA_OFFER = "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\n"
            + "c=IN IP4 127.0.0.1\r\na=mid:video\r\na=sendrecv\r\na=rtpmap:96 VP8/90000\r\na=framesize:96 320-240\r\na=msid:stream cam-2\r\n";

    private MediaServer media;
    private ActivityController<ComponentActivity> controller;
    private ComponentActivity activity;
    /**
     * Passed to attach in both listener positions, so one object collects every callback the tests
     * assert on.
     */
    private final Room room = new Room();

    /** The room's side: records each callback; publishes on onPublished as the room does. */
    static final class Room implements ConferenceListener {
        final List<String> calls = new ArrayList<>();
        final List<ConferenceSubscriber> subscribers = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        ConferencePublisher publisher;

        @Override public void onPublished() {
            calls.add("onPublished");
            // Publishing starts from this callback, so tests wait for onPublisherStarted rather
            // than calling publish themselves.
            ConferenceManager.INSTANCE.publish(true, true);
        }
        @Override public void onSubscribe(ConferenceSubscriber subscriber) {
            calls.add("onSubscribe");
            subscribers.add(subscriber);
        }
        @Override public void onSubscriberConnected(ConferenceSubscriber subscriber) { calls.add("onSubscriberConnected " + subscriber.getUserId()); }
        @Override public void onPublisherStarted(ConferencePublisher publisher) { calls.add("onPublisherStarted"); this.publisher = publisher; }
        @Override public void onPublisherUpdated(ConferencePublisher publisher) { calls.add("onPublisherUpdated"); }
        @Override public void onPublisherStateChanged(ConferencePublisher publisher) { calls.add("onPublisherStateChanged video=" + publisher.isVideoOn()); }
        @Override public void onAudioStreamAdded(AudioStream audioStream) { calls.add("onAudioStreamAdded"); }
        @Override public void onAudioStreamRemoved(AudioStream audioStream) { calls.add("onAudioStreamRemoved"); }
        @Override public void onAudioStreamUpdated(AudioStream audioStream) { calls.add("onAudioStreamUpdated"); }
        @Override public void removeAudioStream(AudioStream audioStream) { calls.add("removeAudioStream"); }
        @Override public void onConferenceError(int code) { calls.add("onConferenceError " + code); }
        @Override public void onConnectionLost() { calls.add("onConnectionLost"); }
        /**
         * Raw messages are kept apart from calls so tests can match their JSON text for status and
         * user fields.
         */
        @Override public void onConferenceMessage(SocketSession socket, String message) { messages.add(message); }
        @Override public void endSession() { calls.add("endSession"); }
    }

    /** Another member: a socket client speaking the media server's protocol. */
    static final class Member extends WebSocketListener {
        /**
         * Filled from OkHttp's reader thread. next takes messages in order and drops those its
         * predicate rejects, so a later wait cannot see a message skipped earlier.
         */
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        final WebSocket socket;
        /**
         * Zero until create and attach return; request adds session_id and handle_id to a message
         * only when they are nonzero.
         */
        long session;
        long handle;
        long id;
        /**
         * Set from the join reply, which lists the publishers already in the room, including the
         * manager's.
         */
        JsonArray publishers;
        private int transactions;

        Member(String url) {
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(JsonParser.parseString(text).getAsJsonObject());
        }

        JsonObject request(String json) throws InterruptedException {
            // Transaction ids run m1, m2 and so on for each member, so replies can be matched to
            // their request.
            String transaction = "m" + ++transactions;
            JsonObject request = JsonParser.parseString(json).getAsJsonObject();
            request.addProperty("transaction", transaction);
            if (session != 0) request.addProperty("session_id", session);
            if (handle != 0) request.addProperty("handle_id", handle);
            socket.send(request.toString());
            // Skips the ack that shares the transaction and returns the first other message
            // carrying it.
            return next(m -> m.has("transaction") && m.get("transaction").getAsString().equals(transaction) && !m.get("janus").getAsString().equals("ack"));
        }

        JsonObject next(java.util.function.Predicate<JsonObject> wanted) throws InterruptedException {
            // Waits up to five seconds for each message. A five-second gap ends the loop with an
            // AssertionError.
            for (JsonObject message; (message = received.poll(5, TimeUnit.SECONDS)) != null; ) {
                if (wanted.test(message)) return message;
            }
            throw new AssertionError("no such message");
        }

        /** Joins the room as a publisher and publishes a camera. */
        void publishCamera(String room) throws InterruptedException {
            publish(room, "Camera");
        }

        void publish(String room, String kind) throws InterruptedException {
            // The steps must run in this order: create a session, attach a plugin handle, join,
            // then configure. Each step sends the ids returned by the one before.
            session = request("{\"janus\":\"create\"}").getAsJsonObject("data").get("id").getAsLong();
            handle = request("{\"janus\":\"attach\",\"plugin\":\"janus.plugin.videoroom\"}").getAsJsonObject("data").get("id").getAsLong();
            // Joins as a publisher of the given kind with role 1. The reply's data holds this
            // member's id and the current publishers.
            JsonObject joined = data(request("{\"janus\":\"message\",\"body\":{\"request\":\"join\",\"ptype\":\"publisher\",\"kind\":\"" + kind + "\",\"room\":\"" + room + "\",\"appProperty\":{\"id\":\"other\",\"pId\":\"other\",\"role\":1}}}"));
            id = joined.get("id").getAsLong();
            publishers = joined.getAsJsonArray("publishers");
            // Every kind sends CAMERA_OFFER, with audio off and video on, so a Screen publish
            // carries the same 320-240 framesize.
            JsonObject configure = JsonParser.parseString("{\"janus\":\"message\",\"body\":{\"request\":\"configure\",\"audio\":false,\"video\":true}}").getAsJsonObject();
            JsonObject jsep = new JsonObject();
            jsep.addProperty("type", "offer");
            jsep.addProperty("sdp", CAMERA_OFFER);
            configure.add("jsep", jsep);
            request(configure.toString());
        }

        static JsonObject data(JsonObject event) {
            return event.getAsJsonObject("plugindata").getAsJsonObject("data");
        }
    }

    @Before
    public void startMediaServer() throws Exception {
        media = MediaServer.start(0);
        // Set before any attach, so the conference connects to this test's server instance.
        System.setProperty("conference.media.url", media.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A front-facing camera with id 1 gives the manager's video publisher a capture device
        // under Robolectric.
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("1", front);
        // setup takes the activity through create, start and resume, so the lifecycle handed to
        // attach is active.
        controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopMediaServer() throws Exception {
        // INSTANCE survives across tests, so it leaves before the server stops and the next test
        // starts from a fresh conference.
        ConferenceManager.INSTANCE.leave();
        media.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a main-looper drain, about five seconds. The
        // sleep lets socket and WebRTC threads progress, and the drain delivers what they posted.
        // The final assertTrue fails the test on timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void attach() {
        JoinSessionDetailsResponse details = new JoinSessionDetailsResponse();
        details.id = "j1";
        details.profile = "me";
        details.confRole = 1;
        // The members below all join room run7, the part of this value before the ampersand.
        details.rDet = "run7&LIVE";
        // The renderer is the local preview handed to the controller along with the join details.
        ConferenceController.INSTANCE.attach(activity, activity.getLifecycle(), room, room, details, new SurfaceViewRenderer(activity, null));
    }

    @Test
    public void publishingSendsAnOfferAndAppliesTheAnswer() throws Exception {
        attach();
        await(() -> room.calls.contains("onPublisherStarted"));
        // onPublished must be the first recorded callback, before any publisher or subscriber
        // event.
        assertEquals("onPublished", room.calls.get(0));
        assertTrue(ConferenceManager.INSTANCE.isPublishing());
        // The first offer the server recorded is the manager's. It must carry audio and video and
        // ask for 640-480 frames, not the member's 320-240.
        String offer = media.offers().get(0);
        assertTrue(offer, offer.contains("m=audio") && offer.contains("m=video") && offer.contains("a=framesize:96 640-480"));
        assertTrue(room.publisher.isAudioOn() && room.publisher.isVideoOn());
        // The whole call log is used as the failure message, so any unexpected error code is
        // visible.
        assertFalse(room.calls.toString(), room.calls.stream().anyMatch(c -> c.startsWith("onConferenceError")));
    }

    @Test
    public void anotherMembersPublisherIsSubscribedAndShown() throws Exception {
        attach();
        await(() -> room.calls.contains("onPublisherStarted"));
        Member other = new Member(media.url());
        other.publishCamera("run7");
        await(() -> room.subscribers.size() == 1);
        ConferenceSubscriber subscriber = room.subscribers.get(0);
        assertEquals(other.id, subscriber.getUserId());
        assertEquals(StreamKind.Media.Camera, subscriber.getStreamType());
        // A remote publisher arrives pending, and the room has to call start before it connects.
        assertTrue(subscriber.isPending());
        // The join notice reaches the room as a raw message with status joined and the member's id
        // as user.
        assertTrue(room.messages.toString(), room.messages.stream().anyMatch(m -> m.contains("\"status\":\"joined\"") && m.contains("\"user\":\"" + other.id + "\"")));

        subscriber.start();
        await(() -> room.calls.contains("onSubscriberConnected " + other.id));
        SurfaceViewRenderer view = new SurfaceViewRenderer(activity, null);
        List<String> shown = new ArrayList<>();
        subscriber.setListener(new ConferenceSubscriber.Listener() {
            @Override public void onStreamStarted(ConferenceSubscriber s) { shown.add("started"); }
            @Override public void onStreamStopped(ConferenceSubscriber s) { shown.add("stopped"); }
        });
        // onStreamStarted is awaited only after the view has been set on the connected subscriber.
        subscriber.setView(view);
        await(() -> shown.contains("started"));

        // The member leaving turns into a raw message with status left.
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"leave\"}}");
        await(() -> room.messages.stream().anyMatch(m -> m.contains("\"status\":\"left\"")));
    }

    @Test
    public void aScreenShareShowsOnTheZoomableRenderer() throws Exception {
        attach();
        await(() -> room.calls.contains("onPublisherStarted"));
        Member other = new Member(media.url());
        // The Screen kind in the join request maps to StreamKind.Media.Screen on the subscriber.
        other.publish("run7", "Screen");
        await(() -> room.subscribers.size() == 1);
        ConferenceSubscriber screen = room.subscribers.get(0);
        assertEquals(StreamKind.Media.Screen, screen.getStreamType());
        List<String> shown = new ArrayList<>();
        screen.setListener(new ConferenceSubscriber.Listener() {
            @Override public void onStreamStarted(ConferenceSubscriber subscriber) { shown.add("started"); }
            @Override public void onStreamStopped(ConferenceSubscriber subscriber) { shown.add("stopped"); }
        });
        ZcSurfaceViewRenderer view = new ZcSurfaceViewRenderer(activity, null);
        view.setEnableZoomGesture(true);
        // Here the view is set before start, the reverse of the camera test; both orders must end
        // in onStreamStarted.
        screen.setView(view);
        screen.start();
        await(() -> shown.contains("started"));
        // The rotated frame size matches the 320-240 framesize in CAMERA_OFFER.
        assertEquals(320, view.rotatedFrameWidth);
        assertEquals(240, view.rotatedFrameHeight);

        Matrix zoom = new Matrix();
        // A 2x zoom about 160,120, the centre of a 320 by 240 frame. updateVideoFrameValues keeps
        // the matrix and the first value in rendererState.
        zoom.setScale(2f, 2f, 160f, 120f);
        view.updateVideoFrameValues(zoom, 160f, 120f);
        assertEquals(zoom, view.rendererState.frameMatrix);
        assertEquals(160f, view.rendererState.firstFrameValue, 0f);

        // Unpublishing fires onStreamStopped and leaves the GL renderer's handler null.
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"unpublish\"}}");
        await(() -> shown.contains("stopped"));
        assertNull(view.glRenderer.handler);
    }

    @Test
    public void theServerTurnsThePublishedVideoOffAndLosingItIsReported() throws Exception {
        attach();
        await(() -> room.calls.contains("onPublisherStarted"));
        Member other = new Member(media.url());
        other.publishCamera("run7");
        // The manager was the only publisher when the member joined, so the first listed publisher
        // is the manager's id.
        long me = other.publishers.get(0).getAsJsonObject().get("id").getAsLong();
        // Moderating with videoProperty isEnable false turns the manager's video off while its
        // audio stays on.
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"moderate\",\"id\":" + me
                + ",\"videoProperty\":{\"isPublish\":true,\"isEnable\":false}}}");
        await(() -> room.calls.contains("onPublisherStateChanged video=false"));
        assertFalse(room.publisher.isVideoOn());
        assertTrue(room.publisher.isAudioOn());

        // Stopping the server under a live conference must surface as onConnectionLost.
        media.stop();
        await(() -> room.calls.contains("onConnectionLost"));
    }

    @Test
    public void audioBridgeRoomSendsTheMicrophoneAndFollowsTheOthersAudio() throws Exception {
        // Setting the server's plugin before attach makes the manager join an audio bridge, which
        // getPluginType reports.
        media.plugin = "audiobridge";
        attach();
        await(() -> room.calls.contains("onPublisherStarted"));
        assertEquals(PluginType.AUDIOBRIDGE, ConferenceManager.INSTANCE.getPluginType());
        Member other = new Member(media.url());
        // create and attach are done by hand because publish always attaches the video room
        // plugin.
        other.session = other.request("{\"janus\":\"create\"}").getAsJsonObject("data").get("id").getAsLong();
        other.handle = other.request("{\"janus\":\"attach\",\"plugin\":\"janus.plugin.audiobridge\"}").getAsJsonObject("data").get("id").getAsLong();
        // The join reply lists the participants already present, here the manager, unmuted because
        // it sends the microphone.
        JsonObject me = Member.data(other.request("{\"janus\":\"message\",\"body\":{\"request\":\"join\",\"room\":\"run7\"}}"))
                .getAsJsonArray("participants").get(0).getAsJsonObject();
        assertFalse(me.get("muted").getAsBoolean());
        await(() -> room.calls.contains("onAudioStreamAdded"));

        // A configure from the member reaches the manager as onAudioStreamUpdated.
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"configure\",\"muted\":false}}");
        await(() -> room.calls.contains("onAudioStreamUpdated"));
        ConferenceManager.INSTANCE.getAudioBridge().mute(null, null);
        // Skips messages until a participants event arrives, which must show the manager as muted
        // after mute.
        JsonObject muted = Member.data(other.next(m -> m.has("plugindata") && Member.data(m).has("participants")));
        assertTrue(muted.getAsJsonArray("participants").get(0).getAsJsonObject().get("muted").getAsBoolean());

        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"leave\"}}");
        // The member leaving triggers both onAudioStreamRemoved and removeAudioStream.
        await(() -> room.calls.contains("onAudioStreamRemoved"));
        assertTrue(room.calls.contains("removeAudioStream"));
    }

    @Test
    public void leavingReleasesEveryConnection() throws Exception {
        attach();
        await(() -> room.calls.contains("onPublisherStarted"));
        Member other = new Member(media.url());
        other.publishCamera("run7");
        await(() -> room.subscribers.size() == 1);
        room.subscribers.get(0).start();
        // Two connections exist: the manager's publisher and the started subscriber.
        await(() -> PeerConnectionFactoryHolder.CONNECTIONS.size() == 2);

        // Destroying the activity passed to attach stops publishing, empties CONNECTIONS and drops
        // the factory, and the member is sent a leaving event.
        controller.pause().stop().destroy();
        assertFalse(ConferenceManager.INSTANCE.isPublishing());
        assertTrue(PeerConnectionFactoryHolder.CONNECTIONS.isEmpty());
        assertNull(PeerConnectionFactoryHolder.FACTORY);
        JsonObject leaving = other.next(m -> m.has("plugindata") && Member.data(m).has("leaving"));
        assertNotNull(leaving);
    }
}
