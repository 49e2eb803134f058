/*
 * Tests the questions screen of a joined session room. joinRoom signs in as a visitor on a local
 * BackstageServer and keeps the session id and profile it returns. It then stores join details for
 * run7 marked LIVE, makes run7 the active room, and fills PollRepository with two questions, one
 * reply to q2 and no reactions. As the tests expect, a question with a reply appears under the
 * second tab and an open one under the first. Likes and posted questions are checked by reading
 * the room's questions back from the server, for module m1.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies;
import com.zoho.backstage.model.onAir.OnAirRoomQuestions;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;

import stubs.backstage.BackstageServer;
import unnamed.ActivityQuestionsBinding;
import unnamed.ApiClient;
import unnamed.ItemQuestionBinding;
import unnamed.PollRepository;
import unnamed.PollStatus;
import unnamed.ResourceProvider;
import unnamed.SessionPrefs;

/** The questions screen of a joined session room, started as the room starts it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {
    /**
     * Started for each test; stopServer shuts it down.
     */
    private BackstageServer server;
    /**
     * The signed-in user's profile id, which the server must record as createdBy on this user's
     * likes and questions.
     */
    private String profile;

    /**
     * Every question gets the same fixed author, which differs from the signed-in profile.
     */
    private static OnAirRoomQuestions question(String id, String text) {
        OnAirRoomQuestions question = new OnAirRoomQuestions();
        question.id = id;
        question.question = text;
        question.createdBy = "author";
        return question;
    }

    @Before
    public void joinRoom() throws Exception {
        server = BackstageServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        // Visitor sign-in with an empty POST body. The response carries the session header and a
        // JSON body with the user profile.
        okhttp3.Response signIn = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "public/portals/p1/siteUserSession/e1?continueAsVisitor=true&email=ann@example.com")
                .post(okhttp3.RequestBody.create(new byte[0])).build()).execute();
        // Later requests from the app use this session id, so the server can attribute likes and
        // questions to the profile.
        ResourceProvider.INSTANCE.setSessionId(signIn.header(BackstageServer.SESSION_HEADER));
        profile = new org.json.JSONObject(signIn.body().string()).getJSONObject("siteUserSession").getString("userProfile");
        SessionPrefs.setModuleId("m1");
        JoinSessionDetailsResponse details = new JoinSessionDetailsResponse();
        details.id = "j1";
        details.profile = profile;
        // The part before "&" must equal PollStatus.activeRoomId for the room's questions to show.
        // anotherRoomsQuestionsShowTheEmptyState changes only that id and gets the empty state.
        details.rDet = "run7&LIVE";
        BackstageDatabase.getInstance().joinSessionDetailsDao().insert(details);
        PollStatus.activeRoomId = "run7";
        // These static lists are replaced for each test, so one test's edits, such as clearing the
        // replies, don't carry over to the next.
        PollRepository.questions = new ArrayList<>();
        PollRepository.questions.add(question("q1", "Open one"));
        PollRepository.questions.add(question("q2", "Answered one"));
        OnAirRoomQnReplies reply = new OnAirRoomQnReplies();
        reply.onAirRoomQuestion = "q2";
        reply.reply = "Yes";
        PollRepository.replies = new ArrayList<>();
        PollRepository.replies.add(reply);
        PollRepository.reactions = new ArrayList<>();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the posted work, such as the list's first layout, so rows and counts are ready when the
     * activity is returned.
     */
    private static QuestionsActivity open() {
        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Raw JSON of the questions stored for module m1, the module set in joinRoom.
     */
    private String roomOnServer() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "backstage/public/portals/p1/sessionRoom/m1/questions").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Stops when the alpha matches or after 400 rounds of 5 ms, without failing; the caller
     * asserts the value.
     */
    private static void waitFor(View view, float alpha) throws InterruptedException {
        for (int i = 0; i < 400 && view.getAlpha() != alpha; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tabsListTheRoomsQuestionsAndRoomMessagesRefreshThem() {
        QuestionsActivity activity = open();
        ActivityQuestionsBinding binding = activity.getBaseBinding();
        assertEquals(2, binding.tabLayout.getTabCount());
        assertEquals(0, binding.tabLayout.getSelectedTabPosition());
        assertEquals("Open one", activity.displayedQuestions.get(0).question);
        // Only q1 has no reply, so the first tab holds one row.
        assertEquals(1, activity.questionsAdapter.getItemCount());
        // The anonymous checkbox stays hidden on this screen.
        assertEquals(View.GONE, binding.activityQuestionAnonymouslyCb.getVisibility());

        binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // After switching tabs, the answered question shows together with its reply.
        assertEquals("Answered one", activity.displayedQuestions.get(0).question);
        assertEquals("Yes", activity.displayedReplies.get(0).reply);

        // With the replies cleared, any room message, even an empty one, reloads the screen from
        // PollRepository. q2 no longer counts as answered, so the selected second tab is left
        // empty.
        PollRepository.replies.clear();
        activity.sessionBasedWmsMessage(new Hashtable<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.displayedQuestions.isEmpty());
        assertEquals(View.VISIBLE, binding.emptyStateLayout.getRoot().getVisibility());

        binding.closeButton.performClick();
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherRoomsQuestionsShowTheEmptyState() {
        // A different active room makes both questions belong to another room.
        PollStatus.activeRoomId = "run8";
        ActivityQuestionsBinding binding = open().getBaseBinding();
        assertEquals(View.VISIBLE, binding.emptyStateLayout.getRoot().getVisibility());
        assertEquals(View.GONE, binding.questionsRecyclerView.getVisibility());
    }

    @Test
    public void likeGoesToTheServerUnderTheUsersProfileAndTheButtonComesBack() throws Exception {
        QuestionsActivity activity = open();
        // Row 0 is q1, the only open question.
        View row = activity.getBaseBinding().questionsRecyclerView.getLayoutManager().findViewByPosition(0);
        ItemQuestionBinding item = androidx.databinding.DataBindingUtil.getBinding(row);
        item.questionLike.performClick();
        // The button dims to 0.5 while the like request is running and returns to 1 when it ends.
        assertEquals(0.5f, item.questionLike.getAlpha(), 0f);
        waitFor(item.questionLike, 1f);
        assertEquals(1f, item.questionLike.getAlpha(), 0f);
        String room = roomOnServer();
        // The like is stored against q1, under the signed-in profile.
        assertTrue(room, room.contains("\"createdBy\":\"" + profile + "\"") && room.contains("\"onAirRoomQuestion\":\"q1\""));
    }

    @Test
    public void sendIsDimWhileTheInputIsBlankAndPostsTheQuestion() throws Exception {
        ActivityQuestionsBinding binding = open().getBaseBinding();
        // Whitespace alone counts as blank, so send stays dimmed.
        binding.questionInput.setText("   ");
        assertEquals(0.5f, binding.sendButton.getAlpha(), 0f);
        binding.questionInput.setText("Will slides be shared?");
        assertEquals(1f, binding.sendButton.getAlpha(), 0f);

        binding.sendButton.performClick();
        // The input clears at once, while the post finishes in the background, hence the polling
        // below.
        assertEquals("", binding.questionInput.getText().toString());
        String room = "";
        for (int i = 0; i < 400 && !room.contains("Will slides be shared?"); i++) {
            Thread.sleep(5);
            room = roomOnServer();
        }
        assertTrue(room, room.contains("Will slides be shared?") && room.contains("\"createdBy\":\"" + profile + "\""));
        // The checkbox was never ticked, so the question is not posted as anonymous.
        assertFalse(room.contains("\"isAnonymous\":true"));
    }
}
