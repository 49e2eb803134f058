/*
 * Drives a session room opened on session s1 with Robolectric and checks where each drawer entry,
 * list row and bottom-bar item leads. Before the room opens, a second session, a named network
 * table, a booth and a meeting are seeded. Panels are looked up by fragment tag after the main
 * looper is idled. Rows are found by their visible text inside the panel's view tree, and started
 * activities are read back from the room's shadow in launch order. Several steps wait on server
 * records such as check-ins, booth membership and registrations, because the room writes them
 * asynchronously.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chennai.umagine.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.web.onAir.Data;
import com.zoho.backstage.room.BackstageDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;


import unnamed.ChatsFragment;
import unnamed.Constants;
import unnamed.ListenerRegistry;
import unnamed.SessionPrefs;

/** A joined session room's navigation: booths, sessions, tables, registration, the bottom bar and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SessionRoomNavigationTest extends RoomTest {
    /**
     * The room under test, rebuilt before every test by openKeynote; its joinDetails id is the
     * member that check-in and leave records are matched against.
     */
    private SessionJoinActivity room;

    @Before
    public void openKeynote() throws Exception {
        // Seeds the records the drawer panels list: session s2 with sessionType 1, table t2 whose
        // name comes only from a separate translation record, booth x1 and meeting m1. All are
        // posted before openRoom, so they are on the server when the room starts loading.
        http("POST", P + "eventConference/e1/sessions", "{\"session\":{\"id\":\"s2\",\"name\":\"Workshop\",\"sessionType\":1}}");
        http("POST", P + "networkTables", "{\"networkTable\":{\"id\":\"t2\"}}");
        http("POST", P + "networkTables", "{\"networkTableTranslation\":{\"networkTable\":\"t2\",\"name\":\"Table two\"}}");
        http("POST", P + "eventConference/e1/expoMeta", "{\"exhibitor\":{\"id\":\"x1\",\"name\":\"Booth one\"}}");
        http("POST", P + "userMeetings", "{\"userMeeting\":{\"id\":\"m1\"}}");
        // The room is opened on session s1 through the Data extra, and every test starts from this
        // joined state.
        Data data = new Data();
        data.setSessionId("s1");
        room = openRoom("session", data);
    }

    /** Whether the room has checked its member into the room at path (once the conference published it). */
    private boolean checkedIn(String path) {
        // The check-in is written after the room opens, so callers wrap this in waitUntil rather
        // than asserting it once.
        return has(P + path + "/checkInMe", room.joinDetails.id);
    }

    private DialogFragment panel(String tag) {
        // Idles the main looper first so a pending fragment transaction commits. It returns null
        // when no fragment has that tag, which is how the drawer's opacity gate is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the row of a panel's list that shows the text. */
    private void tapRow(DialogFragment panel, String text) throws InterruptedException {
        // Rows load asynchronously, so this waits for the text before clicking. It then idles so
        // the click's dialogs, fragments or started activities exist before the caller asserts.
        ViewGroup root = (ViewGroup) panel.requireView();
        waitUntil(() -> find(root, text) != null);
        find(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // A RecyclerView creates its rows only during layout, so each one met is measured and laid
        // out in a 1000 by 1000 box before its children are searched.
        if (view instanceof RecyclerView) {
            view.measure(1000, 1000);
            view.layout(0, 0, 1000, 1000);
        }
        // Depth-first search that returns the first TextView whose whole text equals the string.
        // contentEquals compares the CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private Intent started(Class<?> screen) {
        // Each call consumes one started intent, so a second launch in the same test needs a
        // second call.
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aPickedBoothIsJoinedOnlyAfterConfirmingAndItsInfoOpens() throws Exception {
        // The room stored the event's booths (expoMeta): the drawer lists them.
        waitUntil(() -> checkedIn("sessionRoom/s1") && BackstageDatabase.getInstance().exhibitorDao().getExhibitor("x1") != null);
        room.getBaseBinding().activitySessionJoinDrawerExhibitorTv.performClick();
        tapRow(panel("ExhibitorFragment"), "Booth one");
        // Picking a booth while in a session first shows the leave-session confirmation. Declining
        // closes it and keeps the current module at SESSIONS.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.leave_session), ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.no_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("SESSIONS", SessionPrefs.currentModule());

        // Picking the booth again and confirming switches the module to EXHIBITORS and waits until
        // the booth room's members record holds x1.
        room.getBaseBinding().activitySessionJoinDrawerExhibitorTv.performClick();
        tapRow(panel("ExhibitorFragment"), "Booth one");
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.yes_tv).performClick();
        assertEquals("EXHIBITORS", SessionPrefs.currentModule());
        waitUntil(() -> has(P + "exhibitorRoom/x1/members", "x1"));
        // Once the conference has the booth published, the room checks its member into the booth.
        waitUntil(() -> checkedIn("exhibitorRoom/x1"));

        // exhibitorInfo opens the booth's info screen, passing the booth id as the exhibitorId
        // extra.
        room.exhibitorInfo("x1");
        assertEquals("x1", started(BoothInfoActivity.class).getStringExtra("exhibitorId"));
    }

    @Test
    public void aPickedTableOrRoomRelaunchesTheRoomOnIt() throws Exception {
        // A table picked from the drawer finishes this room and starts a new SessionJoinActivity
        // carrying the table as the networkTable parcelable.
        room.getBaseBinding().activitySessionJoinDrawerNetworkTv.performClick();
        tapRow(panel("NetworkTablesFragment"), "Table two");
        assertTrue(room.isFinishing());
        assertEquals("t2", started(SessionJoinActivity.class).<NetworkTables>getParcelableExtra("networkTable").id);

        // onSessionSelected on its own starts nothing here. openRoomInfo for the same session,
        // after the looper runs, relaunches the room with s2 in the session extra.
        room.onSessionSelected("s2");
        assertNull(shadowOf(room).getNextStartedActivity());
        room.openRoomInfo("s2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s2", started(SessionJoinActivity.class).<Data>getParcelableExtra("session").getSessionId());
    }

    @Test
    public void aPickedSessionIsRegisteredForAndThenOpened() throws Exception {
        // Tapping a session row registers the member before the room relaunches on s2. That
        // relaunch follows a network round trip, so the test waits for any started activity before
        // consuming it.
        room.getBaseBinding().activitySessionJoinDrawerSessionsTv.performClick();
        tapRow(panel("SessionsFragment"), "Workshop");
        waitUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals("s2", started(SessionJoinActivity.class).<Data>getParcelableExtra("session").getSessionId());
        // The stored registration must hold s2 with isAttended false. The regex accepts either
        // order of the two keys, so the check does not depend on JSON field order.
        assertTrue(http("GET", P + "sessionRegistrations", null).matches(".*\"session\":\"s2\".*\"isAttended\":false.*|.*\"isAttended\":false.*\"session\":\"s2\".*"));
    }

    @Test
    public void theBottomBarOpensEachToolAndTheQuestionsScreen() throws Exception {
        BottomNavigationView bar = room.getBaseBinding().activitySessionJoinBottomNavigation;
        // Every item of the bar shows its label; the empty state's module button is gone in a joined room.
        assertEquals(BottomNavigationView.LABEL_VISIBILITY_LABELED, bar.getLabelVisibilityMode());
        assertEquals(View.GONE, room.getBaseBinding().activitySessionJoinViewModuleBtn.getVisibility());
        // The badge is made visible first so the later assertion can prove that opening Questions
        // clears it.
        bar.getOrCreateBadge(R.id.menu_questions).setVisible(true);
        bar.setSelectedItemId(R.id.menu_questions);
        // Questions opens for result with REQUEST_CODE_QUESTIONS, polls open with the shared
        // REQUEST_CODE_MODULE, and panelists open PanelistActivity for result.
        IntentForResult questions = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(QuestionsActivity.class.getName(), questions.intent.getComponent().getClassName());
        assertEquals(Constants.REQUEST_CODE_QUESTIONS, questions.requestCode);
        assertFalse(bar.getBadge(R.id.menu_questions).isVisible());
        bar.setSelectedItemId(R.id.menu_polls);
        assertEquals(Constants.REQUEST_CODE_MODULE, shadowOf(room).getNextStartedActivityForResult().requestCode);
        bar.setSelectedItemId(R.id.menu_panelist);
        assertEquals(PanelistActivity.class.getName(), shadowOf(room).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Chat opens as a panel rather than an activity, and the chat fragment becomes the
        // registry's chat listener.
        bar.setSelectedItemId(R.id.menu_chat);
        assertTrue(panel("ChatsFragment").isAdded());
        assertTrue(ListenerRegistry.INSTANCE.getChatListener() instanceof ChatsFragment);
        // More lists the joined room's actions: leaving it, and its info (the session opened again).
        String member = room.joinDetails.id;
        bar.setSelectedItemId(R.id.menu_more);
        tapRow(panel("MoreFragment"), "Leave session");
        waitUntil(() -> has(P + "sessionRoom/s1/userLeft", member));
        // Selecting Chat first makes More a fresh selection rather than a reselection of the
        // current item, so the More panel opens again for its second action.
        bar.setSelectedItemId(R.id.menu_chat);
        bar.setSelectedItemId(R.id.menu_more);
        tapRow(panel("MoreFragment"), "Session info");
        assertEquals("s1", started(SessionJoinActivity.class).<Data>getParcelableExtra("session").getSessionId());
    }

    @Test
    public void theDrawerActsOnlyAtFullOpacityAndTheTablesAreLoaded() throws Exception {
        // The participants list runs without an item animator.
        assertNull(room.getBaseBinding().activitySessionJoinParticipantsRv.getItemAnimator());
        // The cache must hold the one seeded table and the one seeded meeting before the drawer
        // panels are opened.
        waitUntil(() -> unnamed.OnAirCache.INSTANCE.getNetworkTables().size() == 1 && unnamed.OnAirCache.INSTANCE.getMeetings().size() == 1);
        TextView exhibitors = room.getBaseBinding().activitySessionJoinDrawerExhibitorTv;
        // Drawer entries ignore clicks below full opacity: at alpha 0.5 no exhibitor panel is
        // added, and at alpha 1 it is.
        exhibitors.setAlpha(0.5f);
        exhibitors.performClick();
        assertNull(panel("ExhibitorFragment"));
        exhibitors.setAlpha(1f);
        exhibitors.performClick();
        assertTrue(panel("ExhibitorFragment").isAdded());
        // My meetings is raised to full opacity so its click counts; the seeded meeting, which has
        // no name, shows up as m1.
        room.getBaseBinding().activitySessionJoinDrawerMyMeetingsTv.setAlpha(1f);
        room.getBaseBinding().activitySessionJoinDrawerMyMeetingsTv.performClick();
        View meetings = panel("MeetingsFragment").requireView();
        waitUntil(() -> find(meetings, "m1") != null);
        // The module button acts on its label: with the network-tables text, a click opens the
        // tables panel.
        room.getBaseBinding().activitySessionJoinViewModuleBtn.setText(R.string.view_network_tables);
        room.getBaseBinding().activitySessionJoinViewModuleBtn.performClick();
        assertTrue(panel("NetworkTablesFragment").isAdded());
    }
}
