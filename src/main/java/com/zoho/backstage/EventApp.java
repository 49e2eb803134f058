package com.zoho.backstage;

import android.app.Application;

import unnamed.ActivityTracker;

/** The app's process: it tracks the live activities from the start. */
public final class EventApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
