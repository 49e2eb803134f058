package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's live activities, from creation to destruction. The application registers it,
 * so SplashActivity sees itself counted and can tell a duplicate launch.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static int activeCount;
    /** The activity in front (the last resumed one that is still alive). */
    public static Activity current;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activeCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activeCount--;
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
