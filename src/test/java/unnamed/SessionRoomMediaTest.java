/*
 * Opens the session join screen through RoomTest's helpers and drives it from three sides: access
 * messages posted on WmsEventBus, other members that talk to the media server through
 * ConferenceManagerTest.Member, and taps on the mic and video controls. Results are waited for as
 * SDP offers recorded by media, as requests the app sent that has() finds, or as room and adapter
 * state. The part of rDet before "&" is used as the media room id and the part after it as the
 * room's status. ConferenceManager.INSTANCE is shared, so its publishing state and plugin type are
 * read directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chennai.umagine.R;
import com.zoho.backstage.activity.RoomTest;
import com.zoho.backstage.activity.SessionJoinActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.showtime.conference.model.PluginType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Hashtable;


/** The session room's live media: publishing, access, own state, other members, the mic and video buttons. */
@RunWith(RobolectricTestRunner.class)
public class SessionRoomMediaTest extends RoomTest {
    /** The push channel's access message for this member. */
    private static void pushAccess(SessionJoinActivity room, int audio, int video, int allowed) {
        // The message is keyed by WMS_ACCESS_CHANGED with the JSON access in "msg"; the idle lets
        // the room handle it on the main thread before this returns.
        Hashtable<String, String> message = new Hashtable<>();
        message.put("id", String.valueOf(Constants.WMS_ACCESS_CHANGED));
        message.put("msg", access(room, audio, video, allowed));
        WmsEventBus.INSTANCE.post(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String access(SessionJoinActivity room, int audio, int video, int allowed) {
        // Addressed with the room's own ruId, so the room applies the audio and video states and
        // the allowed access to itself.
        return "{\"ruId\":\"" + room.joinDetails.ruId + "\",\"audioState\":" + audio + ",\"videoState\":" + video + ",\"allowedAccess\":" + allowed + "}";
    }

    /**
     * Connects a new member to the media url and publishes a camera into the media room named by
     * the part of rDet before "&".
     */
    private static ConferenceManagerTest.Member member(String rDet, String url) throws Exception {
        ConferenceManagerTest.Member member = new ConferenceManagerTest.Member(url);
        member.publishCamera(rDet.split("&")[0]);
        return member;
    }

    private static void tap(View view) {
        // Every tap is followed by an idle so the click's main-thread work has run before the
        // caller checks the result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishingSendsTheAllowedMicAndAnnouncesTheMember() throws Exception {
        SessionJoinActivity room = openSession();
        // Nothing is published before any access has arrived.
        assertFalse(ConferenceManager.INSTANCE.isPublishing());
        pushAccess(room, Constants.MEDIA_ON, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO);
        // With mic on and full access, onPublished sends one offer containing an audio section
        // ("m=audio") and then reports audio on to toggleMyStreamState.
        room.onPublished();
        waitUntil(() -> media.offers().size() == 1);
        assertTrue(ConferenceManager.INSTANCE.isPublishing());
        assertTrue(media.offers().get(0).contains("m=audio"));
        waitUntil(() -> has(P + "sessionRoom/s1/toggleMyStreamState", "\"audio\":" + Constants.MEDIA_ON));
        pushAccess(room, Constants.MEDIA_REVOKED, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO);
        // A revoke stops publishing within the posting idle, with no waiting needed.
        assertFalse(ConferenceManager.INSTANCE.isPublishing());
        // The host gives the mic back while nothing is published: it is published again.
        pushAccess(room, Constants.MEDIA_ON, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO);
        waitUntil(() -> media.offers().size() == 2);
        assertTrue(ConferenceManager.INSTANCE.isPublishing() && media.offers().get(1).contains("m=audio"));
    }

    /** A host of session s1 before the room opens: a member at the stand-in, with their media id and named profile, publishing a camera. */
    private ConferenceManagerTest.Member host() throws Exception {
        // The requests between this line and the reset are made with member set to "host"; it goes
        // back to null before the room opens.
        member = "host";
        // The join details give the media room in rDet and the id of the member entry.
        JsonObject join = JsonParser.parseString(http("GET", P + "sessionJoin/s1", null)).getAsJsonObject();
        ConferenceManagerTest.Member host = member(join.get("rDet").getAsString(), media.url());
        // Records the host's media id as the user of its room member entry, alongside the profile
        // named Bea stored next.
        http("PUT", P + "sessionRoom/s1/members/" + join.get("id").getAsString(), "{\"user\":\"" + host.id + "\"}");
        member = null;
        http("PUT", P + "eventConference/e1/profiles/host", "{\"id\":\"host\",\"name\":\"Bea\"}");
        return host;
    }

    @Test
    public void theHostsGrantAndThePushedRevokeChangeTheControls() throws Exception {
        ConferenceManagerTest.Member host = host();
        SessionJoinActivity room = openSession();
        // The host, publishing before the join, is shown by name once the app has fetched it.
        RecyclerView list = room.getBaseBinding().activitySessionJoinParticipantsRv;
        // The first row has to exist and show the name Bea that the app fetched.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && "Bea".contentEquals(((SubscribersAdapter.Holder) list.findViewHolderForAdapterPosition(0)).getText().getText()));
        ImageView mic = room.getBaseBinding().activitySessionJoinMicIv;
        // The mic is dimmed to 0.5 before any grant.
        assertEquals(0.5f, mic.getAlpha(), 0f);
        // The grant arrives as a text message through the media server; JsonPrimitive escapes the
        // grant JSON into that message's string field.
        String grant = "{\"event\":\"" + Constants.EVENT_MEDIA_ACCESS + "\",\"message\":{\"msg\":" + access(room, Constants.MEDIA_ON, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO) + "}}";
        host.request("{\"janus\":\"message\",\"body\":{\"request\":\"message\",\"text\":" + new JsonPrimitive(grant) + "}}");
        waitUntil(room::getMicEnabled);
        // A full grant with audio on turns on the mic and local audio and enables the camera,
        // while video stays off.
        assertTrue(room.getLocalAudioOn() && room.getCameraEnabled() && !room.getLocalVideoOn());
        assertEquals(1f, mic.getAlpha(), 0f);
        assertEquals(room.getString(R.string.mic_unmuted_with_permission), mic.getTag());
        assertEquals(1f, room.getBaseBinding().activitySessionJoinVideoFab.getAlpha(), 0f);

        // The revoke pushed on the bus turns off the mic and local audio, dims the mic again and
        // sets its tag back to the send-request text.
        pushAccess(room, Constants.MEDIA_REVOKED, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO);
        assertFalse(room.getMicEnabled() || room.getLocalAudioOn());
        assertEquals(0.5f, mic.getAlpha(), 0f);
        assertEquals(room.getString(R.string.send_request), mic.getTag());
    }

    @Test
    public void ownMicStateIsReportedToTheRoom() throws Exception {
        // The granted mic permission lets the tap toggle audio without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SessionJoinActivity room = openSession();
        pushAccess(room, Constants.MEDIA_ON, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO);
        room.onPublished();
        waitUntil(() -> media.offers().size() == 1);
        // Tapping the mic while publishing audio turns it off and reports MEDIA_OFF to
        // toggleMyStreamState.
        tap(room.getBaseBinding().activitySessionJoinMicIv);
        waitUntil(() -> has(P + "sessionRoom/s1/toggleMyStreamState", "\"audio\":" + Constants.MEDIA_OFF));
        // The room's pushed media state, which may still carry the earlier report, ends with this one.
        waitUntil(() -> room.audioState == Constants.MEDIA_OFF);
    }

    @Test
    public void otherMembersAtATableAreShownAndRemoved() throws Exception {
        // Table t1 is the object that openRoom opens as a network table.
        NetworkTables table = new NetworkTables();
        table.id = "t1";
        table.name = "Table one";
        SessionJoinActivity room = openRoom("networkTable", table);
        // The status part of rDet has to be STATUS_LIVE; rDet itself is the failure message.
        assertEquals(room.joinDetails.rDet, Constants.STATUS_LIVE, room.joinDetails.rDet.split("&")[1]);
        SubscribersAdapter adapter = room.getSubscribersAdapter();
        // The app announces its join to publishUserJoin with its member id.
        waitUntil(() -> has(P + "networkTables/t1/publishUserJoin", room.joinDetails.id));
        // A stored profile for "other" is where the row takes the name Bea from.
        BackstageDatabase.getInstance().profileMetasDao().insert(new Gson().fromJson("{\"id\":\"other\",\"name\":\"Bea\"}", ProfileMetas.class));
        ConferenceManagerTest.Member other = member(room.joinDetails.rDet, media.url());
        // The new publisher must appear both as the one adapter row and as a key in the subscriber
        // map.
        waitUntil(() -> adapter.getItemCount() == 1 && room.getSubscriberMap().containsKey(other.id));
        RecyclerView list = room.getBaseBinding().activitySessionJoinParticipantsRv;
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        SubscribersAdapter.Holder row = (SubscribersAdapter.Holder) list.findViewHolderForAdapterPosition(0);
        // The row's renderer has to report a frame width of 320, which shows frames are arriving.
        waitUntil(() -> row.getVideo().rotatedFrameWidth == 320);
        assertEquals("Bea", row.getText().getText().toString());
        // A publisher named "Screen" goes to the screen share view and not to a row.
        new ConferenceManagerTest.Member(media.url()).publish(room.joinDetails.rDet.split("&")[0], "Screen");
        waitUntil(() -> room.getBaseBinding().activitySessionJoinScreenShareView.rotatedFrameWidth == 320);

        // Once the member leaves, both the row and the map entry are gone.
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"leave\"}}");
        waitUntil(() -> adapter.getItemCount() == 0 && room.getSubscriberMap().isEmpty());
    }

    @Test
    public void theMicAsksForThePermissionAndTogglesAndTheVideoButtonPublishes() throws Exception {
        SessionJoinActivity room = openSession();
        ImageView mic = room.getBaseBinding().activitySessionJoinMicIv;
        // Without access, tapping the mic opens no new dialog, so the newest dialog stays the
        // same.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        tap(mic);
        assertSame(shown, ShadowDialog.getLatestDialog());
        // With access but the mic off, the tag shows the muted-with-permission text.
        pushAccess(room, Constants.MEDIA_OFF, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO_VIDEO);
        assertEquals(room.getString(R.string.mic_muted_with_permission), mic.getTag());
        // Without RECORD_AUDIO the tap asks for it, shows a toast, and leaves audio off.
        tap(mic);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(room.getString(R.string.mic_permission_needed), ShadowToast.getTextOfLatestToast());
        assertFalse(room.getLocalAudioOn());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once granted, the tap turns audio on and publishes an audio offer; the next tap mutes it
        // again.
        tap(mic);
        assertTrue(room.getLocalAudioOn());
        waitUntil(() -> media.offers().size() == 1 && media.offers().get(0).contains("m=audio"));
        assertEquals(room.getString(R.string.mic_unmuted_with_permission), mic.getTag());
        tap(mic);
        assertFalse(room.getLocalAudioOn());
        // With the permission held, requestAudioPermission turns audio back on and publishes it.
        room.requestAudioPermission();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.getLocalAudioOn() && ConferenceManager.INSTANCE.isPublishing());

        // Adds a camera so the video button can open one.
        shadowOf(room.getSystemService(CameraManager.class)).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        tap(room.getBaseBinding().activitySessionJoinVideoFab);
        assertTrue(room.getLocalVideoOn());
        waitUntil(() -> media.offers().size() >= 1);

        // The start time is given as a millisecond string 90 s in the past; the chronometer base
        // is then set so that about 90 s have passed, and 120 s leaves room for slow runs.
        room.setStartTime(String.valueOf(System.currentTimeMillis() - 90_000));
        room.startTimer();
        long counted = android.os.SystemClock.elapsedRealtime() - room.getBaseBinding().activitySessionJoinChronometer.getBase();
        assertTrue(counted >= 90_000 && counted < 120_000);
    }

    @Test
    public void mutingWithAnAudioBridgeMutesTheBridge() throws Exception {
        // Selects the audio bridge plugin for the next room; the plugin type confirms the room
        // uses it.
        media.plugin = "audiobridge";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SessionJoinActivity room = openSession();
        assertEquals(PluginType.AUDIOBRIDGE, ConferenceManager.INSTANCE.getPluginType());
        pushAccess(room, Constants.MEDIA_OFF, Constants.MEDIA_OFF, Constants.ACCESS_AUDIO);
        ImageView mic = room.getBaseBinding().activitySessionJoinMicIv;
        // The first tap creates the bridge and publishes an offer; the second mutes through the
        // bridge without a toast.
        tap(mic);
        assertNotNull(ConferenceManager.INSTANCE.getAudioBridge());
        waitUntil(() -> media.offers().size() == 1);
        tap(mic);
        assertFalse(room.getLocalAudioOn());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAudioBridgesOtherMembersAreStoredAndTrackedUntilTheyLeave() throws Exception {
        media.plugin = "audiobridge";
        SessionJoinActivity room = openSession();
        ConferenceManagerTest.Member other = new ConferenceManagerTest.Member(media.url());
        // The other member speaks the media protocol directly: it creates a session, attaches an
        // audio bridge handle, then joins the room with id "other" and role 1.
        other.session = other.request("{\"janus\":\"create\"}").getAsJsonObject("data").get("id").getAsLong();
        other.handle = other.request("{\"janus\":\"attach\",\"plugin\":\"janus.plugin.audiobridge\"}").getAsJsonObject("data").get("id").getAsLong();
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"join\",\"room\":\"" + room.joinDetails.rDet.split("&")[0]
                + "\",\"appProperty\":{\"id\":\"other\",\"pId\":\"other\",\"role\":1}}}");
        com.zoho.backstage.room.dao.OnAirRoomMemberDao members = com.zoho.backstage.room.BackstageDatabase.getInstance().onAirRoomMemberDao();
        // The member has to show up both as an audio stream and as a stored room member.
        waitUntil(() -> room.getAudioStreams().size() == 1 && members.getById("other") != null);
        // Its mute is tracked on the stream, and when it leaves, the stream and the stored member
        // are both removed.
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"configure\",\"muted\":true}}");
        waitUntil(() -> room.getAudioStreams().get(0).getMuted());
        other.request("{\"janus\":\"message\",\"body\":{\"request\":\"leave\"}}");
        waitUntil(() -> room.getAudioStreams().isEmpty() && members.getById("other") == null);
    }

    @Test
    public void leavingFullScreenPutsTheVideoBackInPortrait() throws Exception {
        SessionJoinActivity room = openSession();
        // The renderer is put into the full-screen frame as if the video were full screen; leaving
        // full screen must set portrait orientation, move the renderer back into the video
        // container, hide the frame and show the layout.
        room.setVideoRenderer(new com.zoho.showtime.conference.view.ZcSurfaceViewRenderer(room, null));
        room.getBaseBinding().activitySessionJoinFrameLayout.addView(room.getVideoRenderer());
        room.exitFullScreen();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        assertSame(room.getBaseBinding().activitySessionJoinVideoContainer, room.getVideoRenderer().getParent());
        assertEquals(View.GONE, room.getBaseBinding().activitySessionJoinFrameLayout.getVisibility());
        assertEquals(View.VISIBLE, room.getBaseBinding().activitySessionJoinLayout.getVisibility());
    }
}
