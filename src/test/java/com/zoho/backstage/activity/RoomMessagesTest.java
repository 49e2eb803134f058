/*
 * Exercises a session room's live messages. Each test changes the room through REST calls made as
 * another member, and the server pushes the change on the channel that the opened room listens to.
 * openSession, openRoom, http, waitUntil, P and member are inherited from RoomTest. Each test
 * waits for the effect to reach OnAirCache, the database, SessionPrefs, the room activity, or a
 * ListenerRegistry listener that appends to told. Tests that register listeners clear them again
 * where a later message could still reach them.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static okio.ByteString.EMPTY;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chennai.umagine.R;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.eventz.proto.conf.ConfRoomSettings;
import com.zoho.eventz.proto.conf.ConfRoomSettings.Background;
import com.zoho.eventz.proto.conf.ConfRoomSettings.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import unnamed.Constants;
import unnamed.ItemQuestionBinding;
import unnamed.ListenerRegistry;
import unnamed.OnAirCache;
import unnamed.QuestionFragment;
import unnamed.SessionPrefs;

/** The room's live messages: another member changes the room through the REST stand-in, which pushes them on the channel that the room opened. */
@RunWith(RobolectricTestRunner.class)
public class RoomMessagesTest extends RoomTest {
    /**
     * The endpoint prefix for session s1's room, under P.
     */
    private static final String ROOM = P + "sessionRoom/s1/";
    /**
     * What the registered listeners reported, in order.
     */
    private final List<String> told = new ArrayList<>();

    /** The changes are another member's (no site session: the stand-in names it by the header it sends). */
    {
        // An instance initializer, so the value holds before any test method runs. One test
        // switches it partway through.
        member = "other";
    }

    @Test
    public void questionsReactionsAndPollsReachTheRoomAndTheQuestionsScreen() throws Exception {
        openSession();
        http("POST", ROOM + "questions", "{\"onAirRoomQuestion\":{\"question\":\"Why?\"}}");
        waitUntil(() -> OnAirCache.INSTANCE.getQuestions().size() == 1);
        // Opened from the room, the questions screen shows the room's questions.
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        // A question pushed on the room's channel reaches the questions screen through the room
        // cache.
        assertEquals("Why?", questions.displayedQuestions.get(0).question);
        ListenerRegistry.INSTANCE.setPollsListener(() -> told.add("polls"));
        ListenerRegistry.INSTANCE.setReactionsListener(() -> told.add("reactions"));
        String question = questions.displayedQuestions.get(0).id;
        // A reaction to that question must both reach the cache and call the reactions listener.
        http("POST", ROOM + "question/react", "{\"onAirRoomQnReaction\":{\"onAirRoomQuestion\":\"" + question + "\",\"reactionType\":1}}");
        waitUntil(() -> told.contains("reactions"));
        assertEquals(question, OnAirCache.INSTANCE.getQnReactions().get(0).onAirRoomQuestion);

        http("POST", ROOM + "polls", "{\"onAirRoomPoll\":{\"question\":\"Tea?\"}}");
        // Polls update the cache and call the polls listener. told is cleared so the deletion can
        // be shown to call it exactly once.
        waitUntil(() -> OnAirCache.INSTANCE.getPolls().size() == 1 && told.contains("polls"));
        told.clear();
        http("DELETE", ROOM + "polls/" + OnAirCache.INSTANCE.getPolls().get(0).id, null);
        waitUntil(() -> OnAirCache.INSTANCE.getPolls().isEmpty());
        assertEquals(List.of("polls"), told);
    }

    @Test
    public void chatOnAnotherChannelShowsTheBadgeAndTheSessionEndingEndsTheRoom() throws Exception {
        SessionJoinActivity room = openSession();
        // Chat on a channel other than the room's own only sets the badge on the chat menu item.
        http("POST", P + "chats/other/messages", "{\"msg\":{\"text\":\"hi\"}}");
        waitUntil(() -> room.getBaseBinding().activitySessionJoinBottomNavigation.getBadge(R.id.menu_chat) != null);
        assertTrue(room.getBaseBinding().activitySessionJoinBottomNavigation.getBadge(R.id.menu_chat).isVisible());

        // Setting s1 to status 3 ends the joined state. The status part of rDet, after the "&",
        // becomes STATUS_ENDED.
        http("PUT", P + "eventConference/e1/sessions/s1", "{\"session\":{\"status\":3}}");
        waitUntil(() -> !SessionPrefs.isJoined());
        assertEquals(Constants.STATUS_ENDED, room.joinDetails.rDet.split("&")[1]);
    }

    @Test
    public void chatOnTheTablesChannelIsKeptAndShown() throws Exception {
        // The table's chat channel c1 is set on the server before the room opens on that table.
        http("PUT", P + "networkTables/t1/chat", "{\"chatChannel\":{\"id\":\"c1\"}}");
        NetworkTables table = new NetworkTables();
        table.id = "t1";
        table.supportChat = true;
        openRoom("networkTable", table);
        ListenerRegistry.INSTANCE.setChatListener(told::add);
        // The room adopts the table's channel as its chat channel.
        waitUntil(() -> "c1".equals(SessionPrefs.chatChannelId()));
        http("POST", P + "chats/c1/messages", "{\"msg\":{\"msg\":\"hi\"}}");
        waitUntil(() -> !told.isEmpty());
        // The listener is removed before the asserts, so messages from later tests can't reach it.
        ListenerRegistry.INSTANCE.setChatListener(null);
        // The listener gets the raw message, which names channel c1.
        assertTrue(told.get(0).contains("\"chid\":\"c1\""));
        assertEquals("hi", OnAirCache.INSTANCE.getChatMessages().get(0).msg);
    }

    @Test
    public void theStageShowsAQuestionAndItsRemovalLeavesTheRoom() throws Exception {
        // A profile for "other", the member sending the requests, so the question card can show
        // that member's name.
        ProfileMetas asker = new ProfileMetas();
        asker.id = "other";
        asker.name = "Ann";
        BackstageDatabase.getInstance().profileMetasDao().insert(asker);
        SessionJoinActivity room = openSession();
        String asked = http("POST", ROOM + "questions", "{\"onAirRoomQuestion\":{\"question\":\"Why?\"}}");
        // Picks the first id value out of the response, quoted or not.
        String id = asked.replaceAll("(?s).*?\"id\":\"?(\\w+).*", "$1");
        // Putting the question on stage sets the active question and shows its card in the display
        // container.
        http("PUT", ROOM + "stageDisplay", "{\"stageDisplayData\":{\"question\":\"" + id + "\"}}");
        waitUntil(() -> OnAirCache.INSTANCE.getActiveQuestion() != null);
        assertEquals("Why?", OnAirCache.INSTANCE.getActiveQuestion().question);
        shadowOf(Looper.getMainLooper()).idle();
        ItemQuestionBinding card = ((QuestionFragment) room.getSupportFragmentManager().findFragmentById(R.id.activity_session_join_display_data_container)).itemQuestionBinding;
        assertEquals("Why?", card.questionText.getText().toString());
        assertEquals("Ann", ((TextView) card.profileView.getChildAt(0)).getText().toString());
        // Clearing the stage question leaves the room, and leaves no exit pending.
        http("PUT", ROOM + "stageDisplay", "{\"stageDisplayData\":{\"question\":null}}");
        waitUntil(() -> !SessionPrefs.isJoined());
        assertFalse(room.getExitPending());
    }

    @Test
    public void eventWideMessagesAreStoredAndTheirListenersTold() throws Exception {
        openSession();
        ListenerRegistry.INSTANCE.setAppointmentListener(appointment -> told.add("appointment " + appointment.id));
        http("POST", P + "userAppointments", "{\"userAppointment\":{\"id\":\"a1\",\"appointmentSlot\":\"slot1\"}}");
        http("POST", P + "appointmentSlots", "{\"appointmentSlot\":{\"id\":\"slot1\"}}");
        // Waits for both messages, then gives the looper more time, so that a second appointment
        // notice would have arrived. Exactly one entry must remain.
        waitUntil(() -> !told.isEmpty() && BackstageDatabase.getInstance().appointmentSlotDao().getSlot("slot1") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ListenerRegistry.INSTANCE.setAppointmentListener(null);
        assertEquals(List.of("appointment a1"), told);
    }

    @Test
    public void aWaitingVisitorAdmittedToTheBoothReopensTheRoomOnIt() throws Exception {
        Data data = new Data();
        data.setExhibitorId("x1");
        // Opening a session room on exhibitor x1 gives a participant in the waiting state.
        SessionJoinActivity room = openRoom("session", data);
        waitUntil(() -> room.exhibitorParticipant != null);
        assertEquals(Constants.STATUS_WAITING, room.exhibitorParticipant.status);
        // When the participant goes LIVE, the room finishes and starts the next activity on the
        // booth.
        http("PUT", P + "exhibitorParticipants/" + room.exhibitorParticipant.id, "{\"exhibitorParticipant\":{\"status\":\"LIVE\"}}");
        waitUntil(room::isFinishing);
        // The booth room opens from that intent, with exhibitor x1 and the EXHIBITORS module.
        SessionJoinActivity booth = openRoom(shadowOf(room).getNextStartedActivity());
        assertEquals("x1", booth.exhibitorId);
        assertEquals("EXHIBITORS", SessionPrefs.currentModule());
    }

    @Test
    public void aMemberJoinsAndTheRemovedMemberLeavesTheRoom() throws Exception {
        SessionJoinActivity room = openSession();
        // A joining member with confRole 0 is added to the room's members and, in this case, to
        // the speakers.
        http("POST", ROOM + "publishUserJoin", "{\"onAirRoomMember\":{\"id\":\"m9\",\"profile\":\"p9\",\"confRole\":0}}");
        waitUntil(() -> room.getOnAirMembers().stream().anyMatch(m -> "p9".equals(m.profile)));
        assertTrue(OnAirCache.INSTANCE.getSpeakers().contains("p9"));
        assertFalse(room.isFinishing());
        // Deleting the room's own member id, from joinDetails, finishes the room.
        http("DELETE", ROOM + "members/" + room.joinDetails.id, null);
        waitUntil(room::isFinishing);
    }

    @Test
    public void aHostSetsTheAccessAndTheMemberReportsItsMedia() throws Exception {
        SessionJoinActivity room = openSession();
        // Access 1 with audio state 1 enables the mic. Access 0 then turns both mic and camera
        // off.
        http("PUT", ROOM + "members/" + room.joinDetails.id, "{\"member\":{\"allowedAccess\":1,\"audioState\":1}}");
        waitUntil(room::getMicEnabled);
        http("PUT", ROOM + "members/" + room.joinDetails.id, "{\"member\":{\"allowedAccess\":0}}");
        waitUntil(() -> !room.getMicEnabled() && !room.getCameraEnabled());
        // Sent as "site-session" rather than "other", the toggle sets the room's own audio and
        // video states. Audio 2 still leaves the mic disabled.
        member = "site-session";
        http("POST", ROOM + "toggleMyStreamState?audio=2&video=1", null);
        waitUntil(() -> room.audioState == 2 && room.videoState == 1);
        assertFalse(room.getMicEnabled());
    }

    @Test
    public void recordingShowsItsLabelAndAnEmojiItsToast() throws Exception {
        SessionJoinActivity room = openSession();
        // The run is the part of rDet before "&". A recording tied to this run with state 1 shows
        // the recording label.
        String run = room.joinDetails.rDet.split("&")[0];
        http("POST", ROOM + "recordings", "{\"onAirRoomRecording\":{\"roomRun\":\"" + run + "\",\"state\":1}}");
        waitUntil(() -> room.getBaseBinding().activitySessionJoinRecordingTv.getVisibility() == View.VISIBLE);
        // An emoji message appears as a toast that contains its name.
        http("POST", ROOM + "emoji", "{\"emoji\":\"clap\"}");
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("clap"));
    }

    @Test
    public void confSettingsSetTheRoomBackgroundAndTheSiteEngagement() throws Exception {
        openSession();
        // A ConfRoomSettings with background image img7 and empty unknown fields, sent
        // Base64-encoded for session s1, sets the room's background image.
        byte[] proto = ConfRoomSettings.ADAPTER.encode(new ConfRoomSettings(null, new Background(new Image("img7", EMPTY), EMPTY), EMPTY));
        http("PUT", P + "confSettings", "{\"session\":\"s1\",\"protoJson\":\"" + Base64.getEncoder().encodeToString(proto) + "\"}");
        waitUntil(() -> "img7".equals(OnAirCache.INSTANCE.getBackgroundImageId()));
        // With no session field, protoJson is kept as the conf proto string and
        // siteEngagementProto as the site engagement.
        http("PUT", P + "confSettings", "{\"protoJson\":\"c\",\"siteEngagementProto\":\"e\"}");
        waitUntil(() -> "e".equals(OnAirPreferenceSettings.INSTANCE.getSiteEngagement()));
        assertEquals("c", OnAirCache.INSTANCE.getConfSetting().getConfProtoStr());
    }

    /**
     * Counts direct_chats rows with the given id, by a raw query on the open database.
     */
    private static int directChats(BackstageDatabase database, String id) {
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query("SELECT id FROM direct_chats WHERE id = ?", new Object[]{id})) {
            return c.getCount();
        }
    }

    @Test
    public void profileMetasPreferencesDirectChatsAndTheRoomRunEnding() throws Exception {
        SessionJoinActivity room = openSession();
        ListenerRegistry.INSTANCE.setPreferenceListener(() -> told.add("preference"));
        BackstageDatabase database = BackstageDatabase.getInstance();
        http("PUT", P + "profileMetas/pm1", "{\"id\":\"pm1\",\"name\":\"Ann\"}");
        // Each message is handled by its kind: a profile meta is stored, and a user preference
        // calls the preference listener.
        waitUntil(() -> database.profileMetasDao().getProfile("pm1") != null);
        http("PUT", P + "userPreferences", "{\"id\":\"up1\",\"duration\":30}");
        waitUntil(() -> told.contains("preference"));
        ListenerRegistry.INSTANCE.setPreferenceListener(null);
        // Only a direct chat message (id 0) is stored as a direct chat.
        assertEquals(0, directChats(database, "pm1") + directChats(database, "up1"));
        // Creating a direct chat returns it; its id is pulled from the response and must then
        // appear as one stored direct chat.
        String chat = http("POST", P + "createDirectChat?eventId=e1&chatWith=p9", null).replaceAll("(?s).*?\"id\":\"?(\\w+).*", "$1");
        waitUntil(() -> directChats(database, chat) == 1);
        // Ending this room run sets the status part of rDet to STATUS_ENDED.
        http("PUT", P + "roomRuns/" + room.joinDetails.rDet.split("&")[0], "{\"roomRun\":{\"status\":\"ENDED\"}}");
        waitUntil(() -> Constants.STATUS_ENDED.equals(room.joinDetails.rDet.split("&")[1]));
    }

    @Test
    public void aRegisteredSessionGoingLiveOpensOnceTheRoomEnded() throws Exception {
        // s2 is created and registered before the room opens, so the room's cache learns of the
        // registration.
        http("POST", P + "eventConference/e1/sessions", "{\"session\":{\"id\":\"s2\",\"name\":\"Panel\",\"sessionType\":1}}");
        http("POST", P + "sessionRegistrations", "{\"sessionRegistration\":{\"session\":\"s2\"}}");
        SessionJoinActivity room = openSession();
        waitUntil(() -> OnAirCache.INSTANCE.findRegistration("s2") != null);
        // s2 goes live while s1 is still joined. That alone does not move the room, even after s1
        // ends on the next line.
        http("PUT", P + "eventConference/e1/sessions/s2", "{\"session\":{\"status\":2}}");
        http("PUT", P + "eventConference/e1/sessions/s1", "{\"session\":{\"status\":3}}");
        waitUntil(() -> !SessionPrefs.isJoined());
        assertFalse(room.isFinishing());
        // Once s1 has ended, s2 going live again finishes the room and starts the next activity
        // with s2 as its session.
        http("PUT", P + "eventConference/e1/sessions/s2", "{\"session\":{\"status\":2}}");
        waitUntil(room::isFinishing);
        assertEquals("s2", ((Data) shadowOf(room).getNextStartedActivity().getParcelableExtra("session")).getSessionId());
    }

    @Test
    public void aListedSessionGoingLiveWithoutRegistrationLeavesTheEndedRoomWhereItIs() throws Exception {
        // s2 is listed but not registered. Its going live after s1 ended only updates the cached
        // session, and the room stays open.
        http("POST", P + "eventConference/e1/sessions", "{\"session\":{\"id\":\"s2\",\"name\":\"Panel\",\"sessionType\":1,\"status\":1}}");
        SessionJoinActivity room = openSession();
        waitUntil(() -> OnAirCache.INSTANCE.getSession("s2") != null);
        http("PUT", P + "eventConference/e1/sessions/s1", "{\"session\":{\"status\":3}}");
        waitUntil(() -> !SessionPrefs.isJoined());
        http("PUT", P + "eventConference/e1/sessions/s2", "{\"session\":{\"status\":2}}");
        waitUntil(() -> OnAirCache.INSTANCE.getSession("s2").getStatus() == 2);
        assertFalse(room.isFinishing());
    }

    @Test
    public void aMemberJoiningReloadsTheRoomsActiveMembers() throws Exception {
        openSession();
        // A GET to sessionJoin made as "other" reloads the room's members, which must then include
        // "other".
        http("GET", P + "sessionJoin/s1", null);
        waitUntil(() -> OnAirCache.INSTANCE.getRoomMembers().stream().anyMatch(m -> "other".equals(m.profile)));
    }

    @Test
    public void aNewTableReloadsTheTables() throws Exception {
        openSession();
        // The translation is posted first and the table second. The tables are then reloaded and
        // must include t9.
        http("POST", P + "networkTables", "{\"networkTableTranslation\":{\"networkTable\":\"t9\",\"name\":\"Nine\"}}");
        http("POST", P + "networkTables", "{\"networkTable\":{\"id\":\"t9\"}}");
        waitUntil(() -> OnAirCache.INSTANCE.getNetworkTables().stream().anyMatch(t -> "t9".equals(t.id)));
    }
}
