package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chennai.umagine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;
import unnamed.ListenerRegistry;
import unnamed.OnAirCache;
import unnamed.PollStatus;
import unnamed.SessionPrefs;

/** The room's live messages: another member changes the room through the REST stand-in, which pushes them on the channel that the room opened. */
@RunWith(RobolectricTestRunner.class)
public class RoomMessagesTest extends RoomTest {
    private static final String ROOM = P + "sessionRoom/s1/";
    private final List<String> told = new ArrayList<>();

    /** The changes are another member's (no site session: the stand-in names it by the header it sends). */
    {
        member = "other";
    }

    @Test
    public void questionsReactionsAndPollsReachTheRoomAndTheQuestionsScreen() throws Exception {
        SessionJoinActivity room = openSession();
        PollStatus.activeRoomId = room.joinDetails.rDet.split("&")[0];
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        ListenerRegistry.INSTANCE.setPollsListener(() -> told.add("polls"));
        ListenerRegistry.INSTANCE.setReactionsListener(() -> told.add("reactions"));

        http("POST", ROOM + "questions", "{\"onAirRoomQuestion\":{\"question\":\"Why?\"}}");
        waitUntil(() -> questions.displayedQuestions.size() == 1);
        assertEquals("Why?", questions.displayedQuestions.get(0).question);
        String question = questions.displayedQuestions.get(0).id;
        http("POST", ROOM + "question/react", "{\"onAirRoomQnReaction\":{\"onAirRoomQuestion\":\"" + question + "\",\"reactionType\":1}}");
        waitUntil(() -> told.contains("reactions"));
        assertEquals(question, OnAirCache.INSTANCE.getQnReactions().get(0).onAirRoomQuestion);

        http("POST", ROOM + "polls", "{\"onAirRoomPoll\":{\"question\":\"Tea?\"}}");
        waitUntil(() -> OnAirCache.INSTANCE.getPolls().size() == 1 && told.contains("polls"));
        told.clear();
        http("DELETE", ROOM + "polls/" + OnAirCache.INSTANCE.getPolls().get(0).id, null);
        waitUntil(() -> OnAirCache.INSTANCE.getPolls().isEmpty());
        assertEquals(List.of("polls"), told);
    }

    @Test
    public void chatOnAnotherChannelShowsTheBadgeAndTheSessionEndingEndsTheRoom() throws Exception {
        SessionJoinActivity room = openSession();
        http("POST", P + "chats/other/messages", "{\"msg\":{\"text\":\"hi\"}}");
        waitUntil(() -> room.getBaseBinding().activitySessionJoinBottomNavigation.getBadge(R.id.menu_chat) != null);
        assertTrue(room.getBaseBinding().activitySessionJoinBottomNavigation.getBadge(R.id.menu_chat).isVisible());

        http("PUT", P + "eventConference/e1/sessions/s1", "{\"session\":{\"status\":3}}");
        waitUntil(() -> !SessionPrefs.isJoined());
        assertEquals(Constants.STATUS_ENDED, room.joinDetails.rDet.split("&")[1]);
    }

    @Test
    public void theStageShowsAQuestion() throws Exception {
        openSession();
        String asked = http("POST", ROOM + "questions", "{\"onAirRoomQuestion\":{\"question\":\"Why?\"}}");
        String id = asked.replaceAll("(?s).*?\"id\":\"?(\\w+).*", "$1");
        http("PUT", ROOM + "stageDisplay", "{\"stageDisplayData\":{\"question\":\"" + id + "\"}}");
        waitUntil(() -> OnAirCache.INSTANCE.getActiveQuestion() != null);
        assertEquals("Why?", OnAirCache.INSTANCE.getActiveQuestion().question);
    }

    @Test
    public void eventWideMessagesAreStoredAndTheirListenersTold() throws Exception {
        openSession();
        ListenerRegistry.INSTANCE.setAppointmentListener(appointment -> told.add("appointment " + appointment.id));
        http("POST", P + "userAppointments", "{\"userAppointment\":{\"id\":\"a1\",\"appointmentSlot\":\"slot1\"}}");
        waitUntil(() -> !told.isEmpty());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ListenerRegistry.INSTANCE.setAppointmentListener(null);
        assertEquals(List.of("appointment a1"), told);
    }

    @Test
    public void aWaitingVisitorAdmittedToTheBoothReopensTheRoomOnIt() throws Exception {
        Data data = new Data();
        data.setExhibitorId("x1");
        SessionJoinActivity room = openRoom(data);
        assertEquals(Constants.STATUS_WAITING, room.exhibitorParticipant.status);
        http("PUT", "backstage/public/portals/p1/exhibitorParticipants/" + room.exhibitorParticipant.id, "{\"exhibitorParticipant\":{\"status\":\"LIVE\"}}");
        waitUntil(room::isFinishing);
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals("x1", ((Data) next.getParcelableExtra("session")).getExhibitorId());
    }
}
