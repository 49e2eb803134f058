/*
 * Opens MyLeadsActivity with Robolectric against a local BackstageServer seeded with leads and a
 * member for exhibitor x1, plus one lead of exhibitor x2. The screen is driven through Compose
 * semantics: the test reads node text, invokes click and set-text actions, and lets the main
 * looper run between steps. Records are posted and read back over plain HTTP under portal p1, so
 * each test checks both what the screen shows and what the server stored. Loads and saves finish
 * asynchronously, so each action is followed by settle, which sleeps and advances the looper until
 * a condition holds or a bound is reached.
 */
package com.zoho.backstage.myLeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.zoho.backstage.model.EventData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import stubs.backstage.BackstageServer;
import unnamed.ApiClient;
import unnamed.ResourceProvider;

/** My Leads opened as Android opens an activity, driven through its Compose semantics. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadsActivityTest {
    private BackstageServer server;
    private MyLeadsActivity activity;

    @Before
    public void signInAsExhibitor() throws Exception {
        server = BackstageServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        // x1 is the exhibitor whose leads and members the screen should show; the x2 lead is
        // seeded to prove it is filtered out.
        ResourceProvider.INSTANCE.setExhibitorId("x1");
        ResourceProvider.INSTANCE.setSessionId("s1");
        post("exhibitorLeads?eventId=e1", "{\"exhibitor\":\"x1\",\"name\":\"Ada Lovelace\",\"email\":\"ada@example.com\",\"company\":\"Engines\"}");
        post("exhibitorLeads?eventId=e1", "{\"exhibitor\":\"x1\",\"name\":\"Alan Turing\"}");
        post("exhibitorLeads?eventId=e1", "{\"exhibitor\":\"x2\",\"name\":\"Other booth's lead\"}");
        post("boothMembers?eventId=e1", "{\"exhibitor\":\"x1\",\"name\":\"Grace Hopper\",\"email\":\"grace@example.com\"}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String post(String path, String json) throws Exception {
        // The body is written first and the response read second. Reading the input stream
        // completes the request and throws if the server answers with an error status.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "backstage/public/portals/p1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "backstage/public/portals/p1/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- the screen as a user sees it: the merged semantics nodes of the activity's ComposeView

    private List<SemanticsNode> nodes() {
        // The content root's first child is the ComposeView, and that view's first child is the
        // Compose owner implementing RootForTest, which holds the semantics tree.
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<SemanticsNode> all = new ArrayList<>();
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), all);
        return all;
    }

    /**
     * Pre-order walk, so nodes come out in tree order; type relies on this order to match values
     * to fields.
     */
    private static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, into);
    }

    private static String text(SemanticsNode node) {
        // Joins every Text entry of the node; a node without text yields nothing to match.
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        StringBuilder s = new StringBuilder();
        if (texts != null) for (AnnotatedString t : texts) s.append(t.getText());
        return s.toString();
    }

    private boolean shows(String text) {
        // The whole text must match, so Leads does not match Leads: 2.
        return nodes().stream().anyMatch(n -> text(n).equals(text));
    }

    private void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 5 ms sleep and 20 ms of looper time, stopping early once done
        // holds. A timeout raises nothing, so callers assert afterwards. The final idle lets work
        // queued after the last check run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @SuppressWarnings("unchecked")
    private void click(String text) throws InterruptedException {
        // Only a node with both the exact text and an onClick action qualifies, and orElseThrow
        // fails the test when none exists.
        SemanticsNode node = nodes().stream().filter(n -> text(n).equals(text)
                && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())).findFirst().orElseThrow();
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        // settle with a condition that never holds runs all 300 rounds, giving 6 seconds of looper
        // time for the click's load and recomposition.
        settle(() -> false);
    }

    /** Types into the screen's text fields, in their order on the screen. */
    @SuppressWarnings("unchecked")
    private void type(String... values) throws InterruptedException {
        // Fields are the nodes with a SetText action, in tree order. values[0] goes to the first
        // field, and passing fewer values leaves later fields untouched.
        List<SemanticsNode> fields = nodes().stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())).toList();
        for (int i = 0; i < values.length; i++) {
            ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) fields.get(i).getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                    .getAction().invoke(new AnnotatedString(values[i], Collections.emptyList(), Collections.emptyList()));
            settle(() -> false);
        }
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MyLeadsActivity.class).setup().get();
        // Waits until both overview counts reflect the seed: two x1 leads and one member.
        settle(() -> shows("Leads: 2") && shows("Members: 1"));
    }

    @Test
    public void opensAtTheOverviewAndMovesBetweenLeadsAndMembers() throws Exception {
        open();
        assertTrue(shows("My Leads"));
        assertTrue(shows("Leads: 2"));
        assertTrue(shows("Members: 1"));

        click("View leads");
        assertTrue(shows("Ada Lovelace"));
        assertTrue(shows("Alan Turing"));
        // The x2 lead must not appear in x1's list.
        assertFalse(shows("Other booth's lead"));
        click("Ada Lovelace");
        assertTrue(shows("E-mail: ada@example.com"));
        assertTrue(shows("Company: Engines"));
        click("Back");
        assertTrue(shows("Alan Turing"));

        // System back from the leads list returns to the overview.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(() -> shows("My Leads"));
        click("View members");
        click("Grace Hopper");
        assertTrue(shows("E-mail: grace@example.com"));

        // From a member's detail, two backs lead to the overview: the first to the member list,
        // the second to the overview.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(() -> false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(() -> shows("My Leads"));
        click("How it works");
        assertTrue(shows("Welcome to My Leads"));
        click("Got it");
        assertTrue(shows("My Leads"));
    }

    @Test
    public void addingALeadSavesItForThisExhibitorAndListsIt() throws Exception {
        open();
        click("View leads");
        click("Add lead");
        type("Katherine Johnson", "kj@example.com", "Orbits");
        click("Save lead");
        settle(() -> shows("Katherine Johnson"));
        assertTrue(shows("Lead added"));
        assertTrue(shows("Leads"));
        // The stored list for x1 must contain the new lead together with its company.
        String stored = get("exhibitorLeads?exhibitorId=x1&eventId=e1");
        assertTrue(stored, stored.contains("\"name\":\"Katherine Johnson\"") && stored.contains("\"company\":\"Orbits\""));

        // With the server stopped the save fails: an error message is shown and the form stays
        // open under Add lead.
        server.stop();
        click("Add lead");
        type("Nobody");
        click("Save lead");
        settle(() -> shows("The lead could not be added"));
        assertTrue(shows("Add lead"));
    }

    @Test
    public void addingAMemberSavesItAndShowsItInTheMembers() throws Exception {
        open();
        click("View members");
        click("Add member");
        type("Margaret Hamilton", "mh@example.com");
        click("Save member");
        settle(() -> shows("Margaret Hamilton"));
        assertTrue(shows("Member added"));
        String stored = get("boothMembers?exhibitorId=x1");
        assertTrue(stored, stored.contains("\"email\":\"mh@example.com\""));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back on the overview, the member count rises from 1 to 2.
        settle(() -> shows("Members: 2"));
        assertTrue(shows("Members: 2"));
    }

    @Test
    public void aScannedBadgeCodeBecomesALeadUnderItsTicket() throws Exception {
        open();
        click("Scan a badge");
        // The code is typed into the scan screen's field and saved as a lead. The leads count goes
        // from 2 to 3, and the new lead is listed and detailed by its ticket.
        type("T-42");
        click("Add lead");
        settle(() -> shows("Lead added"));
        assertTrue(shows("Lead added"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(() -> shows("Leads: 3"));
        click("View leads");
        click("T-42");
        assertTrue(shows("Ticket: T-42"));
    }
}
