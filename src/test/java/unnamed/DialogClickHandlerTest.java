/*
 * Exercises DialogClickHandler through its three constructor kinds: 0 on the profile edit screen,
 * 1 for an app reset and 2 with a player callback. Each test gets a local stub server from setUp,
 * and ApiClient is pointed at it through a system property. Event data, a session id and one
 * stored profile are also set up, so the edit screen opens prefilled. The tests press real dialog
 * buttons or call onClick directly. Asynchronous work is awaited through waitUntil on the main
 * looper, and the server is stopped after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.activity.SplashActivity;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backstage.BackstageServer;

/** The three dialogs' button listener: profile save, app reset, player error. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickHandlerTest {
    /**
     * Started in setUp and stopped in stopServer, so each test talks to its own stub.
     */
    private BackstageServer server;

    @Before
    public void setUp() throws Exception {
        server = BackstageServer.start(0);
        // The first test later reads back from this same base URL what the save request delivered.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        // The built value is not kept. Its event id and portal id match the inserted profile and
        // the getProfile lookups below.
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        ResourceProvider.INSTANCE.setSessionId("s1");
        UserProfileEntity profile = new UserProfileEntity();
        profile.id = "u1";
        profile.eventId = "e1";
        profile.portalId = "p1";
        profile.name = "Ann";
        // This row is what the edit screen shows in its first-name field. The failed-save test
        // clears it.
        BackstageDatabase.getInstance().userProfileDao().insert(profile);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls every 5 ms and evaluates done on the main thread, so the check sees the state the main
     * looper has produced. The first tick where done is true completes the TestObserver, which
     * ApiClientTest.await waits on.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        ApiClientTest.await(Observable.interval(5, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .filter(i -> done.getAsBoolean()).take(1).test());
    }

    @Test
    public void savingTheEditedProfileSendsItWithALoaderAndStoresIt() throws Exception {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Ann", activity.binding.etFirstName.getText().toString());
        activity.binding.etFirstName.setText("Anna");
        activity.binding.etOrg.setText("Acme");
        activity.binding.btnSave.performClick();
        // The save button only shows this confirmation. The handler runs when its positive button
        // is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click runs on the main thread: then the latest dialog shown is the loader (it may be done already).
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertNotSame(confirm, loader);
        // The loader is recognised by its content view holding a ProgressBar as the first child.
        assertTrue(((ViewGroup) loader.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        // Finishing the activity is the success signal, so the loader, the toast and the database
        // are checked only after it.
        waitUntil(activity::isFinishing);

        assertFalse(loader.isShowing());
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        UserProfileEntity stored = BackstageDatabase.getInstance().userProfileDao().getProfile("e1", "p1");
        assertEquals("Anna", stored.name);
        assertEquals("Acme", stored.company);
        // Reading the stub's copy of the profile at this path proves that the request body carried
        // the new name under "userProfile".
        try (InputStream in = new URL(server.baseUrl() + "public/portals/p1/userProfiles/u1").openStream()) {
            JsonObject sent = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals("Anna", sent.getAsJsonObject("userProfile").get("name").getAsString());
        }
    }

    @Test
    public void aFailedSaveShowsTheErrorAndKeepsTheScreen() throws Exception {
        // Removes the profile inserted in setUp. Without it, the kind-0 save ends in the generic
        // error toast checked below.
        BackstageDatabase.getInstance().clearData();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        // The dialog argument is null here. The kind-0 positive path completes without it and
        // shows its own loader.
        new DialogClickHandler(activity, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        Dialog loader = ShadowDialog.getLatestDialog();
        // The loader closing marks the end of the failed request.
        waitUntil(() -> !loader.isShowing());

        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetClearsTheAppDataAndRestartsASecondLater() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both preference stores are seeded so the test can show that the reset empties them.
        AppPreferences.INSTANCE.setSessionActive(true);
        SharedPreferences installation = activity.getSharedPreferences("Preferences", 0);
        installation.edit().putString("installation_ids", "i1").apply();

        new DialogClickHandler(activity, 1).onClick(null, DialogInterface.BUTTON_POSITIVE);

        // The reset works synchronously: both preference stores and the database profile are
        // already gone when onClick returns.
        assertTrue(activity.getSharedPreferences("app_preferences", 0).getAll().isEmpty());
        assertNull(installation.getString("installation_ids", null));
        assertNull(BackstageDatabase.getInstance().userProfileDao().getProfile("e1", "p1"));
        assertEquals("App will restart in a sec..", ShadowToast.getTextOfLatestToast());
        // No activity has been started yet, because the restart is delayed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the main looper by one second runs the delayed restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK means the splash screen starts a fresh task instead of stacking on the old
        // one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKindsDismissTheDialogAndTellThePlayer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<PlayerEvent> events = new ArrayList<>();
        PlayerCallback callback = events::add;
        // Kind 2 takes the player callback instead of an activity.
        DialogClickHandler handler = new DialogClickHandler(callback, 2);
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Video failed").setPositiveButton("OK", handler).show();

        handler.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
        // The dismissal happens together with exactly one event delivered to the callback.
        assertEquals(1, events.size());
    }
}
