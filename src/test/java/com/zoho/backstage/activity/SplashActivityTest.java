/*
 * Launches SplashActivity under Robolectric and checks that it hands off to EventActivity with the
 * event data built and a later link forwarded. It also checks that a duplicate or non-root launch
 * finishes without starting anything. The hand-off depends on work done off the main thread, so
 * the launch test sleeps in small steps while advancing the main looper.
 */
package com.zoho.backstage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActivityTracker;
import unnamed.PollStatus;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The same MAIN and LAUNCHER intent the home screen sends, used by both tests.
     */
    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Before
    public void noActivityLeftFromAnotherTest() {
        // The activity count is static, so an activity left alive by an earlier test would make
        // this launch look like a duplicate.
        ActivityTracker.activeCount = 0;
    }

    @Test
    public void launchShowsSplashThenOpensEventHomeWithEventDataBuilt() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        assertTrue(splash.get().findViewById(R.id.splash_image_view) != null);
        ShadowActivity shadow = shadowOf(splash.get());
        ShadowActivity.IntentForResult next = null;
        // Glide loads the splash image off the main thread; navigation follows 500 ms later.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            next = shadow.getNextStartedActivityForResult();
        }
        assertEquals(EventActivity.class.getName(), next.intent.getComponent().getClassName());
        // EventActivity is started for result with request code 23 and keeps the launcher's
        // ACTION_MAIN. The launch also records the portal host and builds the current EventData
        // with the https scheme and the expected ids.
        assertEquals(23, next.requestCode);
        assertEquals(Intent.ACTION_MAIN, next.intent.getAction());
        assertTrue(splash.get().isFinishing());
        assertEquals("www.event-portal.example", PollStatus.portalHost);
        EventData event = EventData.getCurrentInstance();
        assertEquals("https", event.getScheme());
        assertEquals("EVENT_ID_PLACEHOLDER", event.getEventId());
        assertEquals("PORTAL_ID_PLACEHOLDER", event.getPortalId());
        // A link that reaches the open splash is the one passed on.
        Uri link = Uri.parse("https://www.event-portal.example/e/1");
        // newIntent delivers a VIEW intent to the still-open splash, and its data must be passed
        // on in the next started intent.
        splash.newIntent(new Intent(Intent.ACTION_VIEW, link));
        assertEquals(link, shadow.getNextStartedActivityForResult().intent.getData());

        // A home screen built from the forwarded intent shows a title containing the event id.
        EventActivity home = Robolectric.buildActivity(EventActivity.class, next.intent).setup().get();
        String title = ((TextView) home.findViewById(R.id.event_title_tv)).getText().toString();
        assertTrue(title, title.contains("EVENT_ID_PLACEHOLDER"));
    }

    @Test
    public void duplicateLaunchFinishesWithoutNavigating() {
        // While an EventActivity is alive, a second splash finishes at once and starts nothing.
        // The home is then torn down so the next case does not see it.
        ActivityController<EventActivity> home = Robolectric.buildActivity(EventActivity.class).setup();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
        home.pause().stop().destroy();

        ActivityController<SplashActivity> notRoot = Robolectric.buildActivity(SplashActivity.class, launcherIntent());
        // Not being the task root is the other reason to finish. It is set before setup so
        // creation already sees it.
        shadowOf(notRoot.get()).setIsTaskRoot(false);
        notRoot.setup();
        assertTrue(notRoot.get().isFinishing());
        assertNull(shadowOf(notRoot.get()).getNextStartedActivity());
    }
}
