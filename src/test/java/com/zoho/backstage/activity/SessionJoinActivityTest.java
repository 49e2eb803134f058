/*
 * Exercises SessionJoinActivity for each kind of room it opens: a session from the home or
 * directly (live and rehearsal), a networking table, an exhibitor booth, a one-to-one meeting, and
 * a session with nothing to join. Each test opens a room through the RoomTest helpers. It then
 * checks the module SessionPrefs records, the views and bottom menu the room sets up for that
 * kind, and the member records on the BackstageServer. The last tests follow the room out, through
 * back and exit, and through a message on WmsEventBus that ends the session and reaches the stage
 * listener.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Menu;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chennai.umagine.R;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ApiClient;
import unnamed.Constants;
import unnamed.ListenerRegistry;
import unnamed.SessionPrefs;
import unnamed.StageListener;
import unnamed.SubscribersAdapter;
import unnamed.WmsEventBus;

/** The session room: opened from the event home or for a table, booth or meeting, joined, left and ended. */
@RunWith(RobolectricTestRunner.class)
public class SessionJoinActivityTest extends RoomTest {
    /** The home lists the session; choosing it opens the room, which joins the live session. */
    private SessionJoinActivity openSessionFromHome() throws InterruptedException {
        EventActivity home = home();
        ((LinearLayout) home.findViewById(R.id.event_sessions_ll)).getChildAt(0).performClick();
        // Clicking the first listed session must make the home start the room with that session's
        // Data. The checked intent is then used to build the room as the system would.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SessionJoinActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1", opened.<Data>getParcelableExtra("session").getSessionId());
        return openRoom(opened);
    }

    @Test
    public void aSessionOpensFromTheHomeAndJoinsItsRoom() throws Exception {
        SessionJoinActivity room = openSessionFromHome();
        // A session room records the SESSIONS module, shows the session name, hides the exit icon
        // and highlights the sessions drawer entry.
        assertEquals("SESSIONS", SessionPrefs.currentModule());
        assertEquals("Keynote", room.getBaseBinding().activitySessionJoinNameTv.getText().toString());
        assertEquals(View.GONE, room.getBaseBinding().activitySessionJoinExitIv.getVisibility());
        assertEquals(room.getColor(R.color.cornflower_blue), room.getBaseBinding().activitySessionJoinDrawerSessionsTv.getCurrentTextColor());
        assertTrue(room.getBaseBinding().activitySessionJoinParticipantsRv.getAdapter() instanceof SubscribersAdapter);
        assertEquals("s1", room.joinDetails.moduleId);
        assertEquals("s1", SessionPrefs.moduleId());
        // The join is also kept in the local database; exiting deletes this record and the ending
        // test expects its rDet updated.
        assertEquals(room.joinDetails.id, BackstageDatabase.getInstance().joinSessionDetailsDao().getJoinSessionDetails().id);
        assertEquals(Constants.STATUS_LIVE, room.getSupportActionBar().getSubtitle());
        // The room's member record is on the server, and the conference joined the room's run.
        assertTrue(http("GET", P + "sessionRoom/s1/members", null).contains(room.joinDetails.id));
        // Once the conference has the room published, the room checks its member in.
        waitUntil(() -> has(P + "sessionRoom/s1/checkInMe", room.joinDetails.id));
    }

    @Test
    public void aRehearsalJoinsTheSessionsRehearsalRoom() throws Exception {
        Data data = new Data();
        data.setSessionId("s1");
        data.setRehearsal(true);
        SessionJoinActivity room = openRoom("session", data);
        assertEquals("SESSIONS", SessionPrefs.currentModule());
        assertTrue(http("GET", P + "sessionRoom/s1/members", null).contains(room.joinDetails.id));
        waitUntil(() -> has(P + "sessionRoom/s1/checkInMe", room.joinDetails.id));

        // A failing rehearsal join (the server answers 500) is sent again only after a pause.
        AtomicInteger joins = new AtomicInteger();
        // A local server on a free port that answers every request with 500. It counts requests
        // whose first line mentions sessionRehearseJoin, and its thread returns once accept fails
        // after the socket closes.
        try (ServerSocket failing = new ServerSocket(0)) {
            new Thread(() -> {
                while (true) {
                    try (Socket request = failing.accept()) {
                        if (String.valueOf(new BufferedReader(new InputStreamReader(request.getInputStream())).readLine()).contains("sessionRehearseJoin")) joins.incrementAndGet();
                        request.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    } catch (Exception closed) {
                        return;
                    }
                }
            }).start();
            // Changing ApiClient's base URL sends the next rehearsal join to the failing server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + failing.getLocalPort() + "/");
            room.joinRehearsalSession();
            waitUntil(() -> joins.get() > 0);
            // Keeps the main looper running for about 500 ms more, so a retry sent without a pause
            // would be counted.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(1, joins.get());
        // Disposing the room's subscriptions ends its pending Rx work before teardown.
        room.compositeDisposable.dispose();
    }

    @Test
    public void aTableJoinsWithoutVideoAndAlwaysShowsLive() throws Exception {
        NetworkTables table = new NetworkTables();
        table.id = "t1";
        table.name = "Table one";
        table.supportChat = true;
        table.supportPolls = true;
        // A table records NETWORKING and its id, and shows the exit icon. It hides questions,
        // relabels panelists as participants and keeps video off, with videoState 0 and no video
        // button.
        SessionJoinActivity room = openRoom("networkTable", table);
        assertEquals("NETWORKING", SessionPrefs.currentModule());
        assertEquals("t1", SessionPrefs.networkTableId());
        assertEquals("Table one", room.getBaseBinding().activitySessionJoinNameTv.getText().toString());
        assertEquals(View.VISIBLE, room.getBaseBinding().activitySessionJoinExitIv.getVisibility());
        Menu menu = room.getBaseBinding().activitySessionJoinBottomNavigation.getMenu();
        assertFalse(menu.findItem(R.id.menu_questions).isVisible());
        assertEquals("PARTICIPANTS", menu.findItem(R.id.menu_panelist).getTitle().toString());
        assertEquals(0, room.videoState);
        assertEquals(View.GONE, room.getBaseBinding().activitySessionJoinVideoFab.getVisibility());
        assertTrue(http("GET", P + "networkTables/t1/members", null).contains(room.joinDetails.id));

        // endSession appends &ENDED& to rDet, yet a table's subtitle must still read live after
        // the looper runs.
        room.endSession();
        assertTrue(room.joinDetails.rDet.endsWith("&ENDED&"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.STATUS_LIVE, room.getSupportActionBar().getSubtitle());
        // A session picked at the table opens that session, not the table again.
        room.openSession("s1");
        assertNull(shadowOf(room).getNextStartedActivity().getParcelableExtra("networkTable"));
    }

    @Test
    public void aBoothJoinsItsRoomAsItsParticipant() throws Exception {
        Data data = new Data();
        data.setExhibitorId("x1");
        // Data carrying only an exhibitor id opens a booth room with moduleId x1. The join lists
        // the member in the booth's room and the booth among exhibitor participants.
        SessionJoinActivity room = openRoom("session", data);
        assertEquals("EXHIBITORS", SessionPrefs.currentModule());
        assertEquals("x1", room.joinDetails.moduleId);
        assertTrue(http("GET", P + "exhibitorRoom/x1/members", null).contains(room.joinDetails.id));
        assertTrue(http("GET", P + "exhibitorParticipants", null).contains("x1"));
        waitUntil(() -> has(P + "exhibitorRoom/x1/checkInMe", room.joinDetails.id));
        // Leaving without publishing tells the booth's room that the member left.
        room.leaveRoom();
        // The left notice is a background call, so it is polled.
        waitUntil(() -> has(P + "exhibitorRoom/x1/userLeft", room.joinDetails.id));
    }

    @Test
    public void aSessionWithNothingToJoinOffersTheSessionsList() throws Exception {
        // s3 is registered with a different sessionType and gives no room to join. openRoom waits
        // for a join, so the activity is built directly instead.
        http("POST", P + "eventConference/e1/sessions", "{\"session\":{\"id\":\"s3\",\"name\":\"Lunch\",\"sessionType\":3}}");
        Data data = new Data();
        data.setSessionId("s3");
        home();
        SessionJoinActivity room = Robolectric.buildActivity(SessionJoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionJoinActivity.class).putExtra("session", data)).setup().get();
        Button button = room.getBaseBinding().activitySessionJoinViewModuleBtn;
        // The button text is set only once the room has decided there is nothing to join, so
        // non-empty text is the signal to go on.
        waitUntil(() -> button.getText().length() > 0);
        assertEquals(room.getString(R.string.no_room_to_join), room.getBaseBinding().activitySessionJoinNameTv.getText().toString());
        assertEquals(room.getString(R.string.view_sessions), button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        // The click must show the sessions list as a fragment inside the room.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("SessionsFragment"));
    }

    @Test
    public void aMeetingJoinsWithTheMeetingsMenu() throws Exception {
        Data data = new Data();
        data.setMeetingId("m1");
        // A meeting id opens a one-to-one meeting room. It has no questions or more tab and no
        // reactions button, and the member is listed with access on the appointment room.
        SessionJoinActivity room = openRoom("session", data);
        assertEquals("ONE-ONE_MEETING", SessionPrefs.currentModule());
        Menu menu = room.getBaseBinding().activitySessionJoinBottomNavigation.getMenu();
        assertFalse(menu.findItem(R.id.menu_questions).isVisible());
        assertFalse(menu.findItem(R.id.menu_more).isVisible());
        assertEquals("PARTICIPANTS", menu.findItem(R.id.menu_panelist).getTitle().toString());
        assertEquals(View.GONE, room.getBaseBinding().activitySessionJoinReactionsFab.getVisibility());
        assertTrue(http("GET", P + "userAppointmentRoom/m1/membersWithAccess", null).contains(room.joinDetails.id));
    }

    @Test
    public void backAsksAndExitingLeavesTheRoomAndReturnsTheSession() throws Exception {
        SessionJoinActivity room = openSessionFromHome();
        // Saved before exiting so the userLeft check below still has the member id.
        String member = room.joinDetails.id;
        room.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to leave the virtual space?", ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        assertEquals("EXIT", ((TextView) dialog.findViewById(R.id.exit_button)).getText().toString().toUpperCase());
        // Exit must finish the room with RESULT_OK and s1 as its result, delete the stored join
        // and tell the session room that the member left.
        dialog.findViewById(R.id.exit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(room.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(room).getResultCode());
        assertEquals("s1", shadowOf(room).getResultIntent().getStringExtra(Constants.EXTRA_SESSION_ID));
        assertNull(BackstageDatabase.getInstance().joinSessionDetailsDao().getJoinSessionDetails());
        waitUntil(() -> has(P + "sessionRoom/s1/userLeft", member));
    }

    @Test
    public void theSessionEndingEndsTheRoomAndTellsTheStage() throws Exception {
        SessionJoinActivity room = openSessionFromHome();
        List<String> stage = new ArrayList<>();
        // Records the end callback. onSettingsChanged is required by the interface and is ignored
        // here.
        ListenerRegistry.INSTANCE.setStageListener(new StageListener() {
            @Override public void onSessionEnded(String reason) { stage.add("ended"); }
            @Override public void onSettingsChanged() { }
        });
        Hashtable<String, String> message = new Hashtable<>();
        message.put("scope", "custom");
        // A custom-scope message with module sessionStatus for session s1 and status 3. Idling the
        // looper after posting it lets the room handle it on the main thread.
        message.put("msg", "{\"module\":\"sessionStatus\",\"data\":{\"session\":{\"id\":\"s1\",\"status\":3}}}");
        WmsEventBus.INSTANCE.post(message);
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared before the assertions, since stopServers does not reset the stage listener.
        ListenerRegistry.INSTANCE.setStageListener(null);

        // rDet holds "&"-separated parts with the status second, and the stored copy must match
        // it. Once cleared, moduleId reads back as the string "null".
        assertEquals(Constants.STATUS_ENDED, room.joinDetails.rDet.split("&")[1]);
        assertEquals(room.joinDetails.rDet, BackstageDatabase.getInstance().joinSessionDetailsDao().getJoinSessionDetails().rDet);
        assertEquals("null", SessionPrefs.moduleId());
        assertFalse(SessionPrefs.isJoined());
        assertEquals(Constants.STATUS_ENDED, room.getSupportActionBar().getSubtitle());
        assertEquals(List.of("ended"), stage);
    }
}
