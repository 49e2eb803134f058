/*
 * Runs branches of DispatchRunnable and DispatchTask against real app screens built by
 * Robolectric. The integer last argument picks the branch. The helpers create a chat activity,
 * host a fragment in its content view, or project a question from a message table. Each test then
 * checks the visible result: dialog text, list adapters, view visibility, started intents,
 * drawables or localized error messages. Branches whose effect is queued on the main looper are
 * followed by idle before anything is asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.chennai.umagine.R;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.meeting.AppointmentSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Ref;

/** The app branches of DispatchRunnable (18, 22, 11) and DispatchTask (19, 20, 24, 26, 14), run as their screens run them. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAppBranchesTest {
    /**
     * Runs all pending main-looper work, so anything a branch queued has taken effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds a new, fully set-up chat activity, so tests share no screen.
     */
    private static ChatActivity chatScreen() {
        return Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    /**
     * commitNow attaches the fragment and creates its views before returning, so a branch can use
     * its binding at once.
     */
    private static <F extends Fragment> F hosted(F fragment) {
        chatScreen().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The question travels under the "msg" key. Idling first lets the fragment added by the branch
     * be found by its tag.
     */
    private static QuestionProjectorFragment projected(String question) {
        ChatActivity chat = chatScreen();
        Hashtable<String, String> message = new Hashtable<>();
        message.put("msg", question);
        new DispatchRunnable(message, chat, 18).run();
        idle();
        return (QuestionProjectorFragment) chat.getSupportFragmentManager().findFragmentByTag("QuestionProjectorFragment");
    }

    @Test
    public void chatProjectsTheQuestionInADialog() {
        QuestionProjectorFragment projector = projected("When do the doors open?");
        assertTrue(projector.getDialog().isShowing());
        assertEquals("When do the doors open?", projector.itemQuestionBinding.questionText.getText().toString());
    }

    @Test
    public void projectorShowsTheAskersProfile() {
        QuestionProjectorFragment projector = projected("Q");
        ProfileMetas asker = new ProfileMetas();
        asker.name = "Asha";
        asker.designation = "Host";
        // This branch reads the asker from the element field of a Kotlin ObjectRef rather than
        // from a plain argument.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = asker;
        new DispatchRunnable(projector, holder, 11).run();
        // The first child of profileView holds the name and the designation joined by a comma and
        // a space.
        TextView name = (TextView) projector.itemQuestionBinding.profileView.getChildAt(0);
        assertEquals("Asha, Host", name.getText().toString());
    }

    @Test
    public void slotFragmentListsTheMeetingSlots() {
        AppointmentSlotFragment fragment = hosted(new AppointmentSlotFragment());
        AppointmentSlot first = new AppointmentSlot();
        first.id = "slot-1";
        AppointmentSlot second = new AppointmentSlot();
        second.id = "slot-2";
        // The slots are handed over as a mutable ArrayList. The adapter is attached to the
        // recycler only after idling.
        new DispatchRunnable(fragment, new ArrayList<>(Arrays.asList(first, second)), 22).run();
        idle();
        assertSame(fragment.slotAdapter, fragment.getBaseBinding().slotsRecyclerView.getAdapter());
        assertEquals(2, fragment.slotAdapter.getItemCount());
        // Each row's toString yields the slot id, so the second row shows that input order is
        // kept.
        assertEquals("slot-2", fragment.slotAdapter.getRows().get(1).toString());
    }

    @Test
    public void leadScanAlertHidesScanButtonStaysUntilClosedThenRunsItsAction() {
        EventActivity home = Robolectric.buildActivity(EventActivity.class).setup().get();
        home.getBaseBinding().scanIv.setVisibility(View.VISIBLE);
        boolean[] dismissed = new boolean[1];
        // The cast fixes which functional interface the lambda implements. The flag shows whether
        // the close action has run.
        new DispatchTask(home, (DismissAction) () -> dismissed[0] = true, 19).run();
        assertEquals(View.GONE, home.getBaseBinding().scanIv.getVisibility());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.lead_scan_not_available),
                ((TextView) alert.findViewById(R.id.leads_disabled_alert_title_tv)).getText().toString());
        // Pressing back neither closes the alert nor runs the action: only the okay button does.
        alert.onBackPressed();
        idle();
        assertTrue(alert.isShowing());
        assertFalse(dismissed[0]);
        alert.findViewById(R.id.leads_disabled_alert_okay_btn).performClick();
        idle();
        assertFalse(alert.isShowing());
        assertTrue(dismissed[0]);
    }

    @Test
    public void eventHomeOpensTheLink() {
        EventActivity home = Robolectric.buildActivity(EventActivity.class).setup().get();
        // The branch opens the string as an ACTION_VIEW intent with the string as its data.
        new DispatchTask(home, "https://example.org/agenda", 20).run();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.org/agenda", next.getDataString());
    }

    @Test
    public void chatHistoryBatchGoesBeforeTheShownMessagesAndAnEmptyOneRunsTheEmptyTask() {
        ChatFragment chat = hosted(new ChatFragment());
        // One message is already shown before the history batch arrives.
        chat.getChatMessages().add("newest");
        // The batch is prepended in its own order: ["older", "old"] before ["newest"] gives the
        // three-item list checked next.
        new DispatchTask(Arrays.asList("older", "old"), chat, 24).run();
        assertEquals(Arrays.asList("older", "old", "newest"), chat.getChatMessages());
        assertEquals(3, chat.getChatAdapter().getItemCount());
        // The list is hidden first, so the list becoming visible again proves that the empty batch
        // took its own path.
        chat.getBinding().chatRecyclerView.setVisibility(View.GONE);
        new DispatchTask(Collections.emptyList(), chat, 24).run();
        idle();
        assertEquals(View.VISIBLE, chat.getBinding().chatRecyclerView.getVisibility());
    }

    @Test
    public void questionAvatarGetsItsFallbackDrawable() {
        QuestionFragment question = hosted(new QuestionFragment());
        ColorDrawable fallback = new ColorDrawable(0xFF3366CC);
        new DispatchTask(question, fallback, 26).run();
        // assertSame shows that the image view holds the very drawable that was passed in.
        assertSame(fallback, question.itemQuestionBinding.questionUserImage.getDrawable());
    }

    @Test
    public void failedSlotsRequestGivesTheLocalizedMessage() {
        // labels is static, so the key is removed at the end of the test and does not leak into
        // other tests.
        Localizer.labels.put("lbl.slot.booked", "That slot is already booked");
        String[] failure = new String[2];
        // A message that is a known label key comes back translated. One that is not, such as
        // "Busy", is passed to the listener unchanged.
        new DispatchTask(slotsError("lbl.slot.booked"), (UserSlotsListener) m -> failure[0] = m, 14).run();
        new DispatchTask(slotsError("Busy"), (UserSlotsListener) m -> failure[1] = m, 14).run();
        assertEquals("That slot is already booked", failure[0]);
        assertEquals("Busy", failure[1]);
        Localizer.labels.remove("lbl.slot.booked");
    }

    /**
     * Builds a 400 response whose JSON body holds the message as the only entry of
     * errors.userMeeting, which is what branch 14 hands to the listener.
     */
    private static HttpException slotsError(String message) {
        String body = "{\"errors\":{\"userMeeting\":[\"" + message + "\"]}}";
        return new HttpException(Response.error(400, ResponseBody.create(body, MediaType.get("application/json"))));
    }
}
