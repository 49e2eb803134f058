package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.web.onAir.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backstage.BackstageServer;
import stubs.media.MediaServer;
import unnamed.ApiClient;
import unnamed.Constants;
import unnamed.ListenerRegistry;
import unnamed.OnAirCache;
import unnamed.PollStatus;
import unnamed.ResourceProvider;
import unnamed.SessionPrefs;

/** The room's live messages: another member changes the room through the REST stand-in, which pushes them on the channel that the room opened. */
@RunWith(RobolectricTestRunner.class)
public class RoomMessagesTest {
    private static final String ROOM = "backstage/public/portals/p1/sessionRoom/s1/";
    private BackstageServer server;
    private MediaServer media;
    private final List<String> told = new ArrayList<>();

    @Before
    public void startServers() throws Exception {
        server = BackstageServer.start(0);
        media = MediaServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty("conference.media.url", media.url());
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        ResourceProvider.INSTANCE.setSessionId("site-session");
        http("POST", "backstage/public/portals/p1/eventConference/e1/sessions", "{\"session\":{\"id\":\"s1\",\"name\":\"Keynote\",\"sessionType\":1}}");
    }

    @After
    public void stopServers() throws Exception {
        ListenerRegistry.INSTANCE.setPollsListener(null);
        ListenerRegistry.INSTANCE.setReactionsListener(null);
        server.stop();
        media.stop();
    }

    /** Another member's request (no site session: the stand-in names it by the header it sends). */
    private String http(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty(BackstageServer.SESSION_HEADER, "other");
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

    private SessionJoinActivity openRoom(Data data) throws InterruptedException {
        EventActivity home = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitUntil(() -> ((LinearLayout) home.findViewById(R.id.event_sessions_ll)).getChildCount() == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SessionJoinActivity.class).putExtra("session", data);
        SessionJoinActivity room = Robolectric.buildActivity(SessionJoinActivity.class, intent).setup().get();
        waitUntil(() -> room.joinDetails != null && SessionPrefs.isJoined());
        return room;
    }

    private SessionJoinActivity openSession() throws InterruptedException {
        Data data = new Data();
        data.setSessionId("s1");
        return openRoom(data);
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
        http("POST", "backstage/public/portals/p1/chats/other/messages", "{\"msg\":{\"text\":\"hi\"}}");
        waitUntil(() -> room.getBaseBinding().activitySessionJoinBottomNavigation.getBadge(R.id.menu_chat) != null);
        assertTrue(room.getBaseBinding().activitySessionJoinBottomNavigation.getBadge(R.id.menu_chat).isVisible());

        http("PUT", "backstage/public/portals/p1/eventConference/e1/sessions/s1", "{\"session\":{\"status\":3}}");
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
        http("POST", "backstage/public/portals/p1/userAppointments", "{\"userAppointment\":{\"id\":\"a1\",\"appointmentSlot\":\"slot1\"}}");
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
