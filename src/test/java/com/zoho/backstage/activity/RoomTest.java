/*
 * Sets up and tears down what every room test runs against. Before each test it starts a
 * BackstageServer and a MediaServer on free ports, points ApiClient and the conference at them
 * through system properties, sets event e1 of portal p1, and registers session s1 over the
 * server's REST API. http is the raw client tests use to seed and read server state. waitUntil
 * bridges background work to the Robolectric main looper by polling and idling. home, openRoom and
 * openSession build on one another: the room opens after the home has loaded, and openSession also
 * waits for the member's check-in.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.LinearLayout;

import com.chennai.umagine.R;
import com.google.gson.JsonParser;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.web.onAir.Data;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backstage.BackstageServer;
import stubs.media.MediaServer;
import unnamed.ApiClient;
import unnamed.ConferenceManager;
import unnamed.ListenerRegistry;
import unnamed.ResourceProvider;
import unnamed.SessionPrefs;

/** The room tests' setting: the REST and media stand-ins with the live session s1, and the room opened after the home. */
public abstract class RoomTest {
    /**
     * Path prefix of the public REST API for portal p1, appended to server.baseUrl() by http.
     */
    protected static final String P = "backstage/public/portals/p1/";
    protected BackstageServer server;
    protected MediaServer media;
    /** The member that the test's own requests speak for (null: no site session header). */
    protected String member;

    @Before
    public void startServers() throws Exception {
        // Port 0 lets each server take any free port, so the real addresses are read back from the
        // started servers.
        server = BackstageServer.start(0);
        media = MediaServer.start(0);
        // Set before any activity is built, so the app's client and the conference use these local
        // addresses.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty("conference.media.url", media.url());
        // build() is called only for its effect; its result is discarded.
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        // Default app session until signIn replaces it with a new user's.
        ResourceProvider.INSTANCE.setSessionId("site-session");
        // Registers session s1, which the home lists and the rooms join.
        http("POST", P + "eventConference/e1/sessions", "{\"session\":{\"id\":\"s1\",\"name\":\"Keynote\",\"sessionType\":1}}");
    }

    @After
    public void stopServers() throws Exception {
        // Leaves the conference and clears listeners held by singletons, so no state carries into
        // the next test; the servers stop last.
        ConferenceManager.INSTANCE.leave();
        ListenerRegistry.INSTANCE.setPollsListener(null);
        ListenerRegistry.INSTANCE.setReactionsListener(null);
        server.stop();
        media.stop();
    }

    /**
     * Sends method to baseUrl plus path and returns the response body as UTF-8. The member header
     * is added only when member is set. A non-null body is written as UTF-8, so an empty string
     * still opens the output but sends zero bytes. An error status makes getInputStream throw, so
     * callers see a failed request as an exception.
     */
    protected String http(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (member != null) connection.setRequestProperty(BackstageServer.SESSION_HEADER, member);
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

    /** A new user signed in at the stand-in: the app's session is theirs, and their profile isn't the session. */
    protected void signIn() throws Exception {
        // continueAsVisitor creates a new site-user session. Its id, read from siteUserSession.id
        // in the JSON answer, becomes the app's session.
        String answer = http("POST", P + "siteUserSession/e1?continueAsVisitor=true&email=ann@example.org", "");
        ResourceProvider.INSTANCE.setSessionId(JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("siteUserSession").get("id").getAsString());
    }

    /** Whether the stand-in's answer at path holds the text (false while it fails). */
    protected boolean has(String path, String text) {
        try {
            return http("GET", path, null).contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Checks up to 1000 times with a 5 ms sleep between checks, about 5 seconds plus looper
        // work, idling the main looper each round so posted callbacks run. The final check fails
        // the test with "timed out".
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The home, once it has loaded the event's sessions (and stored the event). */
    protected EventActivity home() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The sessions list fills
        // only after the event loads in the background.
        EventActivity home = Robolectric.buildActivity(EventActivity.class).setup().get();
        LinearLayout sessions = home.findViewById(R.id.event_sessions_ll);
        waitUntil(() -> sessions.getChildCount() > 0);
        return home;
    }

    protected static SessionJoinActivity openRoom(Intent intent) throws InterruptedException {
        SessionJoinActivity room = Robolectric.buildActivity(SessionJoinActivity.class, intent).setup().get();
        // A room counts as open once joinDetails is set and SessionPrefs reports it joined.
        waitUntil(() -> room.joinDetails != null && SessionPrefs.isJoined());
        return room;
    }

    protected SessionJoinActivity openRoom(String extra, Parcelable value) throws InterruptedException {
        // The home is loaded first because it stores the event the room reads.
        home();
        return openRoom(new Intent(RuntimeEnvironment.getApplication(), SessionJoinActivity.class).putExtra(extra, value));
    }

    /** The room of session s1, once its conference has it published and it checked its member in. */
    protected SessionJoinActivity openSession() throws InterruptedException {
        Data data = new Data();
        data.setSessionId("s1");
        SessionJoinActivity room = openRoom("session", data);
        // The check-in is a server call made only after the room is published, so it is polled
        // through has, which reads false while requests fail.
        waitUntil(() -> has(P + "sessionRoom/s1/checkInMe", room.joinDetails.id));
        return room;
    }
}
