package com.zoho.backstage;

import android.app.Application;
import android.util.Log;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.ActivityTracker;

/** The app's process: it tracks the live activities from the start. */
public final class EventApp extends Application {
    private static EventApp instance;

    /** The running app (the Context of app-wide stores such as the database). */
    public static EventApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Room requests are often subscribed without an error consumer; their failures are logged.
        RxJavaPlugins.setErrorHandler(error -> Log.w("EventApp", "request failed", error));
    }
}
