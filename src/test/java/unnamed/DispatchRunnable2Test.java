/*
 * Runs DispatchRunnable2, which takes a target object and an integer kind and acts on the target
 * when run, and checks one kind at a time through its visible effect. App kinds are checked on
 * real screens that Robolectric builds: a poll submit screen either shows the poll or only hosts
 * fragments and dialogs. Library kinds use small targets whose overrides write each call into a
 * list or a flag, so both the order and the absence of calls can be asserted. Tests share
 * process-wide state (OnAirCache.INSTANCE, the BackstageDatabase singleton,
 * ServiceLocator.QUIRKS), so each one seeds or clears what it reads. The main looper is drained
 * after UI steps so that posted work has finished before any assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.PermissionRequest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chennai.umagine.R;
import com.zoho.backstage.activity.PollSubmitActivity;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** DispatchRunnable2's kinds: the app's five on their screens, the library ones on their targets. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnable2Test {
    /**
     * Creates and fully starts a PollSubmitActivity with the id in its "pollId" extra, then drains
     * the main looper so work posted during setup has run before callers read its views; the id
     * "none" is used when the screen only has to host a fragment.
     */
    private static PollSubmitActivity pollScreen(String pollId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PollSubmitActivity.class).putExtra("pollId", pollId);
        PollSubmitActivity activity = Robolectric.buildActivity(PollSubmitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void webPagePermissionRequestIsGranted() {
        // A one-slot array lets the anonymous request record what grant received, because a local
        // captured by the inner class must be effectively final.
        String[][] granted = new String[1][];
        // Asks for video and audio capture; deny does nothing, so only a grant call leaves a value
        // in the slot.
        PermissionRequest request = new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("http://127.0.0.1/"); }
            @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            @Override public void grant(String[] resources) { granted[0] = resources; }
            @Override public void deny() { }
        };
        // Kind 9 should grant exactly the requested resources in their order; if grant is never
        // called the slot stays null and Arrays.asList fails with NullPointerException.
        new DispatchRunnable2(request, 9).run();
        assertEquals(Arrays.asList(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), Arrays.asList(granted[0]));
    }

    @Test
    public void closedPollDimsTheSubmitButtonOpenPollDoesNot() {
        // Both polls go into the shared cache: p1 is CLOSED and p2 carries the raw state 1, and
        // each screen looks its poll up by id.
        OnAirRoomPolls closed = new OnAirRoomPolls();
        closed.id = "p1";
        closed.state = PollStatus.CLOSED;
        OnAirRoomPolls open = new OnAirRoomPolls();
        open.id = "p2";
        open.state = 1;
        OnAirCache.INSTANCE.updatePoll(closed);
        OnAirCache.INSTANCE.updatePoll(open);
        // A closed poll gives the submit button alpha 0.5 and the open one keeps 1; the delta of 0
        // requires exact values.
        assertEquals(0.5f, pollScreen("p1").binding.submitButton.getAlpha(), 0f);
        assertEquals(1f, pollScreen("p2").binding.submitButton.getAlpha(), 0f);
    }

    @Test
    public void participantsPanelListsTheActiveMembers() {
        BackstageDatabase database = BackstageDatabase.getInstance();
        // Clearing first keeps members left by other tests out of the count.
        database.clearData();
        // The two rows differ only in name, id, the eighth argument and the last flag; only ana,
        // whose last flag is true, is expected in the list.
        database.onAirRoomMemberDao().insert(new OnAirRoomMemberEntity("m1", "ana", null, null, null, false, null, "1", 0, false, null, true));
        database.onAirRoomMemberDao().insert(new OnAirRoomMemberEntity("m2", "ben", null, null, null, false, null, "2", 0, false, null, false));
        PollSubmitActivity host = pollScreen("none");
        ParticipantsFragment panel = new ParticipantsFragment();
        // The panel is shown as a dialog fragment over the host, and the idle lets the show
        // transaction and the list load finish before the binding is read.
        panel.show(host.getSupportFragmentManager(), "ParticipantsFragment");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = panel.baseBinding.fragmentParticipantListRv;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ana", ((TextRowsAdapter) list.getAdapter()).getRows().get(0));
        // The first tab's title carries the number of listed members, so it reads 1 here.
        assertEquals("Participants (1)", String.valueOf(panel.baseBinding.tabLayout.getTabAt(0).getText()));
    }

    @Test
    public void bookedMeetingDialogShowsThePersonDateAndTime() {
        PollSubmitActivity host = pollScreen("none");
        BookMeetingFragment fragment = new BookMeetingFragment();
        // commitNow attaches the fragment at once, so it already has a context when kind 12 builds
        // its dialog from it.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "book").commitNow();
        ProfileMetas person = new ProfileMetas();
        person.name = "Ana Diaz";
        person.designation = "Engineer";
        fragment.profileMeta = person;
        EventDate start = new EventDate(TimeZone.getTimeZone("UTC"));
        start.set(2026, 1, 27, 0, 0, 0);
        fragment.eventStartDate = start;
        // The slot's start "14:30" and "45" show up as 02:30 PM-03:15 PM, so the second string is
        // used as minutes added to the start (14:30 + 45 = 15:15).
        fragment.setSelectedSlot(new MeetingSlot(2, "14:30", "45"));
        // Kind 12 shows the booked-meeting dialog built from the fragment's profile, start date
        // and selected slot; the newest dialog is taken to be that one.
        new DispatchRunnable2(fragment, 12).run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ana Diaz", ((TextView) dialog.findViewById(R.id.name_text)).getText().toString());
        assertEquals("1 March, 2026", ((TextView) dialog.findViewById(R.id.date_text)).getText().toString());
        assertEquals("02:30 PM-03:15 PM", ((TextView) dialog.findViewById(R.id.time_text)).getText().toString());
        // The done button has to dismiss the dialog.
        dialog.findViewById(R.id.done_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void panoramicVideoPlayerIsStopped() {
        PanoramicYoutubeView view = new PanoramicYoutubeView(RuntimeEnvironment.getApplication());
        // The first run has no player set and must not throw; the second run, with a player
        // attached, must stop it.
        new DispatchRunnable2(view, 13).run();
        view.setPlayer(new YouTubePlayer());
        new DispatchRunnable2(view, 13).run();
        assertTrue(view.getPlayer().getStopped());
    }

    @Test
    public void libraryKindsActOnTheirTargets() throws Exception {
        StateForwarder forwarder = new StateForwarder(new StateForwarder.Source("live"));
        // Kind 0 copies the source's current value, "live", into the forwarder's forwarded field.
        new DispatchRunnable2(forwarder, 0).run();
        assertEquals("live", forwarder.forwarded);

        androidx.camera.core.c analyzer = new androidx.camera.core.c();
        androidx.camera.core.e cached = new androidx.camera.core.e();
        analyzer.w = new Object();
        analyzer.v = cached;
        // After kind 2 runs, w holds the object that was in v and v is null.
        new DispatchRunnable2(analyzer, 2).run();
        assertSame(cached, analyzer.w);
        assertNull(analyzer.v);

        List<String> calls = new ArrayList<>();
        // The gate writes its isOpen value at dispatch time, so "dispatch true" shows that kind 3
        // opens the gate before it dispatches.
        StreamGate gate = new StreamGate() { @Override public void dispatch() { calls.add("dispatch " + isOpen); } };
        new DispatchRunnable2(gate, 3).run();
        Downloader cancelled = new Downloader() { @Override public void start() { calls.add("start cancelled"); } };
        // A downloader that is already cancelled must not be started by kind 4, so "start
        // cancelled" is missing from the expected list.
        cancelled.cancel();
        new DispatchRunnable2(cancelled, 4).run();
        Downloader fresh = new Downloader() { @Override public void start() { calls.add("start"); } };
        new DispatchRunnable2(fresh, 4).run();
        // Kind 5 over a queue holding fresh adds no call entry; fresh.cancelled being true
        // afterwards shows that this kind cancels the queued downloads.
        new DispatchRunnable2(new DownloadQueue(Collections.singletonMap("a", fresh)), 5).run();
        new DispatchRunnable2(new DeferredRunner(() -> calls.add("execute")), 8).run();
        new DispatchRunnable2((org.webrtc.VideoFrame.I420Buffer) () -> calls.add("release"), 14).run();
        // A queue built with a null map must pass through kind 5 without an entry or an exception.
        new DispatchRunnable2(new DownloadQueue(null), 5).run();
        // The exact list shows that each kind acts within run() itself and in call order.
        assertEquals(Arrays.asList("dispatch true", "start", "execute", "release"), calls);
        assertTrue(fresh.cancelled);

        RecordingSource source = new RecordingSource();
        // With no StreamSource in QUIRKS, kind 6 leaves the source running; once one is
        // registered, the same run stops it.
        new DispatchRunnable2(source, 6).run();
        assertFalse(source.sourceStopped);
        ServiceLocator.QUIRKS.put(StreamSource.class, new StreamSource());
        new DispatchRunnable2(source, 6).run();
        // Cleared at once so the shared map doesn't reach other tests; the flag being checked was
        // already set.
        ServiceLocator.QUIRKS.clear();
        assertTrue(source.sourceStopped);

        org.webrtc.SurfaceTextureHelper helper = org.webrtc.SurfaceTextureHelper.create("t", null);
        // Kind 15 disposes the helper, and kind 16 closes the renderer, which the lambda records
        // in the one-slot array.
        new DispatchRunnable2(helper, 15).run();
        assertTrue(helper.isDisposed());
        boolean[] closed = new boolean[1];
        new DispatchRunnable2(new org.webrtc.VideoFileRenderer(() -> closed[0] = true), 16).run();
        assertTrue(closed[0]);
    }

    /**
     * Builds a semantics node that has only an id and a configuration; the other constructor
     * arguments are null or false.
     */
    private static SemanticsNode node(int id, SemanticsConfiguration config) {
        SemanticsNode node = new SemanticsNode(null, false, null, config);
        node.setId(id);
        return node;
    }

    @Test
    public void semanticsChangesSendTheirEvents() {
        // The earlier snapshot: unfocused, one custom action labelled "Share", and no pane title.
        SemanticsConfiguration before = new SemanticsConfiguration();
        before.set(SemanticsProperties.INSTANCE.getFocused(), false);
        before.set(SemanticsActionKeys.INSTANCE.getCustomActions(), Collections.singletonList(new AccessibilityActionValue<>("Share", null)));
        SemanticsNode root = node(1, before);
        AndroidComposeViewAccessibilityDelegateCompat delegate = new AndroidComposeViewAccessibilityDelegateCompat(root);
        // Seeds S with the earlier snapshot for node 1, which kind 7 compares against the node now
        // held in currentNodes.
        delegate.S.put(1, new AndroidComposeViewAccessibilityDelegateCompat.h(root, delegate.s()));

        // The new snapshot: focused, the action relabelled "Delete", and a pane title "Filters"
        // added.
        SemanticsConfiguration now = new SemanticsConfiguration();
        now.set(SemanticsProperties.INSTANCE.getFocused(), true);
        now.set(SemanticsActionKeys.INSTANCE.getCustomActions(), Collections.singletonList(new AccessibilityActionValue<>("Delete", null)));
        now.set(SemanticsProperties.INSTANCE.getPaneTitle(), "Filters");
        delegate.currentNodes.put(1, new SemanticsNodeWithAdjustedBounds(node(1, now)));
        // Kind 7 compares the two snapshots and puts the events it sends into delegate.sent.
        new DispatchRunnable2(delegate, 7).run();

        List<String> events = new ArrayList<>();
        // Each event becomes "type/contentChangeTypes" so that order and kind can be compared as a
        // single list of strings.
        for (AccessibilityEvent event : delegate.sent) events.add(event.getEventType() + "/" + event.getContentChangeTypes());
        // focused (8, then content changed), pane title set on a node that had none (no pane-changed event),
        // the custom action's label changed (content changed), then the new pane appears (16)
        assertEquals(Arrays.asList("8/0", "2048/0", "2048/0", "32/16"), events);
        // After the pass, U is false and S for node 1 holds the new configuration object itself.
        assertFalse(delegate.U);
        assertSame(now, delegate.S.get(1).b);
    }
}
