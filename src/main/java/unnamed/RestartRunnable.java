package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Restarts the app: its launcher screen opens in a new task and the old screens close. */
public final class RestartRunnable implements Runnable {
    private final Context context;
    private final Activity activity;

    public RestartRunnable(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
        activity.finishAffinity();
    }
}
