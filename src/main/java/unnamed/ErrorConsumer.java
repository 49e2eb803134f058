/*
 * Implements RxJava's error Consumer so it can be handed to subscribe as the error callback. Each
 * error is logged as a warning, then optionally shown to the user and used to finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;

/** A screen's error UI: logs the error under the screen's tag and tells the user; may close the screen. */
public final class ErrorConsumer implements Consumer<Throwable> {
    private final Activity activity;
    private final String screenTag;
    private final String errorSource;
    private final boolean finishScreen;
    private final boolean silent;

    public ErrorConsumer(Activity activity, String screenTag, String errorSource, boolean finishScreen, boolean silent) {
        this.activity = activity;
        this.screenTag = screenTag;
        this.errorSource = errorSource;
        this.finishScreen = finishScreen;
        this.silent = silent;
    }

    @Override
    public void accept(Throwable error) {
        // Logging comes first and runs whatever the flags are; for example, errorSource "load"
        // logs "load failed" with the throwable.
        Log.w(screenTag, errorSource + " failed", error);
        if (!silent) {
            Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
        }
        // The two flags are independent: silent true with finishScreen true closes the screen
        // without showing a toast.
        if (finishScreen) {
            activity.finish();
        }
    }
}
