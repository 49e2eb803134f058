package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chennai.umagine.R;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.model.EventData;
import com.google.gson.JsonPrimitive;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.showtime.conference.model.PluginType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.function.BooleanSupplier;

import stubs.backstage.BackstageServer;
import stubs.media.MediaServer;

/** The session room's live media: publishing, access, own state, other members, the mic and video buttons. */
@RunWith(RobolectricTestRunner.class)
public class SessionRoomMediaTest {
    private BackstageServer server;
    private MediaServer media;

    @Before
    public void startServers() throws Exception {
        server = BackstageServer.start(0);
        media = MediaServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty("conference.media.url", media.url());
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        ResourceProvider.INSTANCE.setSessionId("site-session");
        http("POST", "sessions", "{\"session\":{\"id\":\"s1\",\"name\":\"Keynote\",\"sessionType\":1}}");
    }

    @After
    public void stopServers() throws Exception {
        ConferenceManager.INSTANCE.leave();
        server.stop();
        media.stop();
    }

    private String http(String method, String path, String body) throws Exception {
        String base = path.equals("sessions") ? "backstage/public/portals/p1/eventConference/e1/sessions" : "backstage/public/portals/p1/" + path;
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + base).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The home stores the event; the room opens and its conference is joined. */
    private SessionJoinActivity openRoom(String extra, android.os.Parcelable value) throws Exception {
        EventActivity home = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitUntil(() -> ((LinearLayout) home.findViewById(R.id.event_sessions_ll)).getChildCount() == 1);
        SessionJoinActivity room = Robolectric.buildActivity(SessionJoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionJoinActivity.class).putExtra(extra, value)).setup().get();
        waitUntil(() -> room.joinDetails != null && SessionPrefs.isJoined());
        return room;
    }

    private SessionJoinActivity openSession() throws Exception {
        Data data = new Data();
        data.setSessionId("s1");
        SessionJoinActivity room = openRoom("session", data);
        waitUntil(() -> has("sessionRoom/s1/checkInMe", room.joinDetails.id));
        return room;
    }

    private boolean has(String path, String text) {
        try {
            return http("GET", path, null).contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    /** The push channel's access message for this member. */
    private static void pushAccess(SessionJoinActivity room, int audio, int video, int allowed) {
        Hashtable<String, String> message = new Hashtable<>();
        message.put("id", String.valueOf(Constants.WMS_ACCESS_CHANGED));
        message.put("msg", access(room, audio, video, allowed));
        WmsEventBus.post(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String access(SessionJoinActivity room, int audio, int video, int allowed) {
        return "{\"ruId\":\"" + room.joinDetails.ruId + "\",\"audioState\":" + audio + ",\"videoState\":" + video + ",\"allowedAccess\":" + allowed + "}";
    }

    private static ConferenceManagerTest.Member member(SessionJoinActivity room, String url) throws Exception {
        ConferenceManagerTest.Member member = new ConferenceManagerTest.Member(url);
        member.publishCamera(room.joinDetails.rDet.split("&")[0]);
        return member;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishingSendsTheAllowedMicAndAnnouncesTheMember() throws Exception {
        SessionJoinActivity room = openSession();
        assertFalse(ConferenceManager.INSTANCE.isPublishing());
        pushAccess(room, Constants.MEDIA_ON, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO);
        room.onPublished();
        waitUntil(() -> media.offers().size() == 1);
        assertTrue(ConferenceManager.INSTANCE.isPublishing());
        assertTrue(media.offers().get(0).contains("m=audio"));
    }

    @Test
    public void theHostsGrantAndThePushedRevokeChangeTheControls() throws Exception {
        SessionJoinActivity room = openSession();
        ImageView mic = room.getBaseBinding().activitySessionJoinMicIv;
        assertEquals(0.5f, mic.getAlpha(), 0f);
        ConferenceManagerTest.Member host = member(room, media.url());
        String grant = "{\"event\":\"" + Constants.EVENT_MEDIA_ACCESS + "\",\"message\":{\"msg\":" + access(room, Constants.MEDIA_ON, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO) + "}}";
        host.request("{\"janus\":\"message\",\"body\":{\"request\":\"message\",\"text\":" + new JsonPrimitive(grant) + "}}");
        waitUntil(room::getMicEnabled);
        assertTrue(room.getLocalAudioOn() && room.getCameraEnabled() && !room.getLocalVideoOn());
        assertEquals(1f, mic.getAlpha(), 0f);
        assertEquals(room.getString(R.string.mic_unmuted_with_permission), mic.getTag());
        assertEquals(1f, room.getBaseBinding().activitySessionJoinVideoFab.getAlpha(), 0f);

        pushAccess(room, Constants.MEDIA_REVOKED, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO);
        assertFalse(room.getMicEnabled() || room.getLocalAudioOn());
        assertEquals(0.5f, mic.getAlpha(), 0f);
        assertEquals(room.getString(R.string.send_request), mic.getTag());
    }

    @Test
    public void ownMicStateIsReportedToTheRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SessionJoinActivity room = openSession();
        pushAccess(room, Constants.MEDIA_ON, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO);
        room.onPublished();
        waitUntil(() -> media.offers().size() == 1);
        tap(room.getBaseBinding().activitySessionJoinMicIv);
        waitUntil(() -> has("sessionRoom/s1/toggleMyStreamState", "\"audio\":" + Constants.MEDIA_OFF));
        assertEquals(Constants.MEDIA_OFF, room.audioState);
    }

    @Test
    public void otherMembersAtATableAreShownAndRemoved() throws Exception {
        NetworkTables table = new NetworkTables();
        table.id = "t1";
        table.name = "Table one";
        SessionJoinActivity room = openRoom("networkTable", table);
        assertEquals(room.joinDetails.rDet, Constants.STATUS_LIVE, room.joinDetails.rDet.split("&")[1]);
        SubscribersAdapter adapter = room.getSubscribersAdapter();
        ConferenceManagerTest.Member other = member(room, media.url());
        waitUntil(() -> adapter.getItemCount() == 1 && room.getSubscriberMap().containsKey(other.id));

        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"leave\"}}");
        waitUntil(() -> adapter.getItemCount() == 0 && room.getSubscriberMap().isEmpty());
    }

    @Test
    public void theMicAsksForThePermissionAndTogglesAndTheVideoButtonPublishes() throws Exception {
        SessionJoinActivity room = openSession();
        ImageView mic = room.getBaseBinding().activitySessionJoinMicIv;
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        tap(mic);
        assertSame(shown, ShadowDialog.getLatestDialog());
        pushAccess(room, Constants.MEDIA_OFF, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO);
        assertEquals(room.getString(R.string.mic_muted_with_permission), mic.getTag());
        tap(mic);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(room.getString(R.string.mic_permission_needed), ShadowToast.getTextOfLatestToast());
        assertFalse(room.getLocalAudioOn());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(mic);
        assertTrue(room.getLocalAudioOn());
        assertEquals(room.getString(R.string.mic_unmuted_with_permission), mic.getTag());
        tap(mic);
        assertFalse(room.getLocalAudioOn());
        room.requestAudioPermission();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.getLocalAudioOn() && ConferenceManager.INSTANCE.isPublishing());

        tap(room.getBaseBinding().activitySessionJoinVideoFab);
        assertTrue(room.getLocalVideoOn());
        waitUntil(() -> media.offers().size() >= 1);

        room.setStartTime(String.valueOf(System.currentTimeMillis() - 90_000));
        room.startTimer();
        long counted = android.os.SystemClock.elapsedRealtime() - room.getBaseBinding().activitySessionJoinChronometer.getBase();
        assertTrue(counted >= 90_000 && counted < 120_000);
    }

    @Test
    public void mutingWithAnAudioBridgeMutesTheBridge() throws Exception {
        media.plugin = "audiobridge";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SessionJoinActivity room = openSession();
        assertEquals(PluginType.AUDIOBRIDGE, ConferenceManager.INSTANCE.getPluginType());
        pushAccess(room, Constants.MEDIA_OFF, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO);
        ImageView mic = room.getBaseBinding().activitySessionJoinMicIv;
        tap(mic);
        assertNotNull(ConferenceManager.INSTANCE.getAudioBridge());
        waitUntil(() -> media.offers().size() == 1);
        tap(mic);
        assertFalse(room.getLocalAudioOn());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
