/*
 * Drives the event home's language button against a local BackstageServer that serves two site
 * languages, then picks the second entry in the dialog. The choice must become the default Locale
 * and recreate the activity, so that the new instance's configuration carries that locale. The
 * finally block restores the earlier default locale and stops the server, so no other test
 * inherits either.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import stubs.backstage.BackstageServer;
import unnamed.ApiClient;

/** The language choice on the event home, from the site's languages in the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {
    @Test
    public void aChosenLanguageBecomesTheAppsAndTheHomeIsLaidOutAgain() throws Exception {
        BackstageServer server = BackstageServer.start(0);
        Locale before = Locale.getDefault();
        try {
            // Must be set before the activity is built, since its requests use this base URL.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
            new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
            PortalMainActivityTest.post(server, "public/site/languages", "{\"code\":\"fr\",\"name\":\"Français\"}");
            PortalMainActivityTest.post(server, "public/site/languages", "{\"code\":\"de\",\"name\":\"Deutsch\"}");
            ActivityController<EventActivity> home = Robolectric.buildActivity(EventActivity.class).setup();
            EventActivity first = home.get();
            first.findViewById(R.id.event_language_btn).performClick();
            // The dialog opens only once the languages have been fetched, so poll while draining
            // the main looper.
            PortalMainActivityTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

            ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Index 1 is the second language posted above, so the dialog keeps the server's order.
            assertEquals("Deutsch", languages.getAdapter().getItem(1));
            languages.performItemClick(languages.getAdapter().getView(1, null, languages), 1, 1);
            // Runs the queued locale change and activity recreation.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("de", Locale.getDefault().getLanguage());
            // Recreation swapped the instance the controller holds.
            assertNotSame(first, home.get());
            assertEquals("de", home.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            // The default Locale is process-wide, so it is put back even when an assertion fails.
            Locale.setDefault(before);
            server.stop();
        }
    }
}
