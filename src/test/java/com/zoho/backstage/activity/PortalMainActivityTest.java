/*
 * Exercises the portal screen's event list against a local BackstageServer. start() seeds that
 * server with two events for portal p1, and stop() shuts it down. The static helpers post and
 * waitUntil are also used by LanguageChoiceTest: post seeds the server and insists on a 200, and
 * waitUntil polls a condition while draining the main looper. The tests cover loading and typed
 * search, a portal with no events, the database cache and its synced flag, voice search, and a
 * coroutine body ending with a load failure. The server URL and event data are set before
 * PortalMainActivity is built, because setup() starts the loading.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chennai.umagine.R;

import com.zoho.backstage.model.EventData;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import stubs.backstage.BackstageServer;
import unnamed.ApiClient;
import unnamed.EventListBinding;
import unnamed.PortalEventMetaDao;
import unnamed.PortalEventsFragment;
import kotlin.coroutines.Continuation;
/** The portal screen, opened with the test's events in the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PortalMainActivityTest {
    /**
     * A fresh server for each test; stop() shuts it down.
     */
    private BackstageServer server;

    /**
     * The path is appended straight after baseUrl with no separator, so it relies on baseUrl
     * ending in one. Any status other than 200 fails the test here, so a seeding error shows up at
     * once rather than later as a missing event.
     */
    static void post(BackstageServer server, String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }

    /**
     * Runs at most 400 rounds of a 5 ms sleep plus a main-looper idle, roughly two seconds. That
     * delivers results that background work posts to the main thread. The closing assert fails the
     * test if the condition never held.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void start() throws Exception {
        server = BackstageServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        // Two events for p1, which is the portal the event data above names.
        post(server, "public/portals/p1/events", "{\"eventId\":\"e1\",\"name\":\"Tech Summit\"}");
        post(server, "public/portals/p1/events", "{\"eventId\":\"e2\",\"name\":\"Design Days\"}");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns only once the adapter holds both seeded events, i.e. after the fetch has finished
     * and the list is filled.
     */
    private static PortalMainActivity openWithEvents() throws InterruptedException {
        PortalMainActivity activity = Robolectric.buildActivity(PortalMainActivity.class).setup().get();
        PortalEventsFragment fragment = activity.eventsFragment;
        waitUntil(() -> fragment.eventAdapter.getItemCount() == 2);
        return activity;
    }

    /**
     * Names of the fragment's current search results, in their order.
     */
    private static List<String> shown(PortalEventsFragment fragment) {
        List<String> names = new ArrayList<>();
        fragment.searchResults.forEach(event -> names.add(event.name));
        return names;
    }

    @Test
    public void listsTheServersEventsFromTheDatabaseAndTypedSearchFindsThem() throws Exception {
        PortalMainActivity activity = openWithEvents();
        PortalEventsFragment fragment = activity.eventsFragment;
        EventListBinding list = fragment.getBaseBinding().portalEventList;
        EditText search = activity.findViewById(R.id.portal_search_et);
        // After loading, the progress bar is gone and the list is showing.
        assertEquals(View.GONE, fragment.getBaseBinding().progressBar.getVisibility());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());

        // The search runs on the IME search action, not on typing. Lower-case "summit" still finds
        // "Tech Summit", and the recycler switches to searchAdapter.
        search.setText("summit");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("Tech Summit"), shown(fragment));
        assertSame(fragment.searchAdapter, list.recyclerView.getAdapter());
        assertEquals(1, fragment.searchAdapter.getItemCount());

        // No match: the list is hidden and the no-results animation and text are shown instead.
        search.setText("gala");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, fragment.searchAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.noResultsAnimation.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals("No results found", list.noResultsText.getText().toString());
    }

    @Test
    public void aPortalWithoutEventsShowsNoResults() throws Exception {
        // Rebuilt for portal p2, which has no events on the server.
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p2").build();
        PortalMainActivity activity = Robolectric.buildActivity(PortalMainActivity.class).setup().get();
        EventListBinding list = activity.eventsFragment.getBaseBinding().portalEventList;
        // The no-results text is filled in asynchronously, so wait until it is non-empty.
        waitUntil(() -> list.noResultsText.getText().length() > 0);
        assertEquals("No results found", list.noResultsText.getText().toString());
        assertEquals(View.VISIBLE, list.noResultsAnimation.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.eventsFragment.getBaseBinding().progressBar.getVisibility());
    }

    @Test
    public void theCachedEventsShowAtOnceAndTheStaleOnesAreSynced() throws Exception {
        // Fills the cache first: old1 is not synced and isn't on the server at all, while e2 is
        // synced and is also on the server.
        PortalEventMetaDao dao = BackstageDatabase.getInstance().portalEventMetaDao();
        for (String[] row : new String[][] {{"old1", "Old Expo", "0"}, {"e2", "Design Days", "1"}}) {
            PortalEventMetaEntity cached = new PortalEventMetaEntity();
            cached.eventId = row[0];
            cached.name = row[1];
            cached.synced = row[2].equals("1");
            dao.insert(cached);
        }
        PortalEventsFragment fragment = Robolectric.buildActivity(PortalMainActivity.class).setup().get().eventsFragment;
        List<String> cached = new ArrayList<>();
        fragment.cachedEvents.forEach(event -> cached.add(event.name));
        // Both cached events show before any fetch, and not in the order they were inserted.
        assertEquals(List.of("Design Days", "Old Expo"), cached);
        // The cache alone is enough to set the page to 1 and mark the list as loaded.
        assertEquals(1, fragment.page);
        assertTrue(fragment.isLoaded);
        // Only the stale one is fetched again; both count as synced afterwards.
        waitUntil(() -> BackstageDatabase.getInstance().eventDao().getEvent("old1") != null);
        // e2 was already synced, so its details were not fetched.
        assertNull(BackstageDatabase.getInstance().eventDao().getEvent("e2"));
        // Once old1 has been fetched, neither id counts as stale.
        assertEquals(List.of(), dao.findStaleEventIds(List.of("old1", "e2")));

        // The server's events join them: the list becomes all three, none twice.
        waitUntil(() -> fragment.eventAdapter.getItemCount() == 3);
        // Stored again, e2 stays synced: a second open fetches only e1, whose details were never fetched.
        assertEquals(List.of("e1"), dao.findStaleEventIds(List.of("e1", "e2")));
        // A second open. Only its fetching is of interest, so the controller isn't kept.
        Robolectric.buildActivity(PortalMainActivity.class).setup();
        waitUntil(() -> BackstageDatabase.getInstance().eventDao().getEvent("e1") != null);
        // e2 was stored again from the server's list but stayed synced, so it is still not
        // fetched.
        assertNull(BackstageDatabase.getInstance().eventDao().getEvent("e2"));
    }

    @Test
    public void theMicAsksTheRecognizerAndItsAnswerSearches() throws Exception {
        PortalMainActivity activity = openWithEvents();
        // The mic button must start speech recognition for a result, with the free-form model,
        // this prompt and request code 1203.
        activity.findViewById(R.id.portal_voice_btn).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("Say the name of an event", asked.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals(1203, asked.requestCode);

        ArrayList<String> heard = new ArrayList<>(List.of("design"));
        // Delivers the recognizer's answer to the activity. The first result goes into the search
        // box and runs the search.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("design", ((EditText) activity.findViewById(R.id.portal_search_et)).getText().toString());
        assertEquals(List.of("Design Days"), shown(activity.eventsFragment));

        // Changing the list is safe because each delivery builds a new Intent from it.
        heard.set(0, "cooking");
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals(List.of(), shown(activity.eventsFragment));
        // A heard word with no match gives the same no-results state as a typed one.
        assertEquals(View.VISIBLE, activity.eventsFragment.getBaseBinding().portalEventList.noResultsAnimation.getVisibility());
    }

    @Test
    public void aFailedLoadEndsTheBodyWithTheFailure() {
        PortalMainActivity activity = Robolectric.buildActivity(PortalMainActivity.class).setup().get();
        // Holds whatever the body finally passes to its completion.
        Object[] ended = new Object[1];
        // The smallest possible completion: an empty context, and it records the result.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                ended[0] = result;
            }
        };
        IllegalStateException failure = new IllegalStateException("database closed");
        // Builds the body of PortalDataContinuation for the activity without an interceptor, then
        // resumes it directly with a failure, as if the awaited load had thrown. The body must
        // pass that failure on to completion. Kotlin failure results compare equal when they hold
        // the same exception, which the assertion below relies on.
        IntrinsicsKt.createCoroutineUnintercepted(new PortalDataContinuation(activity, null), activity, completion)
                .resumeWith(ResultKt.createFailure(failure));
        // onDataLoaded would end it with Unit.
        assertEquals(ResultKt.createFailure(failure), ended[0]);
    }
}
