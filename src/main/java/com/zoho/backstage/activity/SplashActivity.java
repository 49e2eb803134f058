/*
 * Launch screen that either shows a splash image or goes straight on to EventActivity, forwarding
 * the launch intent's action and data. Navigation only runs while the activity is started:
 * navigateWhenStarted opens EventActivity at once or sets pendingNavigation, which onStart then
 * consumes. Duplicate launches are finished early in both onCreate and onNewIntent, and after
 * starting EventActivity this activity finishes itself.
 */
package com.zoho.backstage.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;

import unnamed.ActivityTask;
import unnamed.ActivityTracker;
import unnamed.CallbackTask;
import unnamed.ImageLoadListener;
import unnamed.PollStatus;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
public final class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * True between onStart and onStop; a navigation asked for outside that window is deferred.
     */
    public boolean isStarted;
    /**
     * Set when navigation was asked for while stopped; it is cleared before opening, so the
     * navigation runs once.
     */
    public boolean pendingNavigation;

    public final void navigateWhenStarted() {
        if (isStarted) {
            pendingNavigation = false;
            openEventActivity();
        } else {
            pendingNavigation = true;
        }
    }

    public final void openEventActivity() {
        EventData.Builder eventId;
        EventData.Builder portalId;
        EventData.Builder host;
        EventData.Builder scheme;
        // Sets the shared portal host before EventActivity is started.
        PollStatus.portalHost = "www.event-portal.example";
        // The new intent keeps the launch intent's action and data URI but targets EventActivity.
        Intent intent = new Intent(getIntent().getAction(), getIntent().getData(), this, EventActivity.class);
        scheme = new EventData.Builder().setScheme("https");
        host = scheme.setHost("www.event-portal.example");
        eventId = host.setEventId("EVENT_ID_PLACEHOLDER");
        portalId = eventId.setPortalId("PORTAL_ID_PLACEHOLDER");
        portalId.build();
        // Request code 23 pairs with onActivityResult, which finishes on that code.
        startActivityForResult(intent, 23);
        overridePendingTransition(0, 0);
        finish();
    }

    public final boolean finishIfDuplicateLaunch() {
        // Finishes when the tracker counts more than one active activity, or when a launcher MAIN
        // intent arrives while this is not the task root, such as tapping the home icon while the
        // app's task already exists. Returns true when it finished, so callers stop.
        if (ActivityTracker.activeCount > 1) {
            finish();
            return true;
        } else if (isTaskRoot() || !getIntent().hasCategory("android.intent.category.LAUNCHER") || getIntent().getAction() == null || !Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.MAIN")) {
            return false;
        } else {
            finish();
            return true;
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 23) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (finishIfDuplicateLaunch()) {
            return;
        }
        // With the splash turned off in resources, no layout is set and navigation is requested
        // directly.
        if (!getResources().getBoolean(R.bool.show_splash_screen)) {
            navigateWhenStarted();
            return;
        }
        setContentView(R.layout.activity_splash);
        ImageView imageView = (ImageView) findViewById(R.id.splash_image_view);
        // Whether the image loads or fails, a task is posted 500 ms later on a Handler for the
        // main thread.
        Glide.with(this).load(R.drawable.ic_splash_image).centerCrop().addListener(new ImageLoadListener<Drawable>() {
            @Override
            public final void onFailed(GlideException exception, Object model, Target target) {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                new Handler().postDelayed(new CallbackTask(SplashActivity.this, 23), 500L);
            }

            @Override
            public final void onReady(Object resource, Object model, Target target, DataSource dataSource) {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                new Handler().postDelayed(new ActivityTask(SplashActivity.this, 16), 500L);
            }
        }).into(imageView);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Stored before the checks so that finishIfDuplicateLaunch and openEventActivity read the
        // new intent, not the first one.
        setIntent(intent);
        if (finishIfDuplicateLaunch()) {
            return;
        }
        navigateWhenStarted();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A navigation asked for while stopped runs here, once.
        isStarted = true;
        if (pendingNavigation) {
            pendingNavigation = false;
            openEventActivity();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
    }
}
