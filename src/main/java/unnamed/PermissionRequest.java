/*
 * Turns a runtime permission check into a Completable source. A permission that is already granted
 * completes at once, without needing an activity. Otherwise a prompt is shown only when ask is
 * true and the context leads to a ComponentActivity, and the answer from the activity's result
 * registry completes or fails the emitter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Checks a runtime permission and, when ask is true and it is not granted yet, asks the user through
 * the context's activity. Completes when granted; fails with a SecurityException when refused,
 * a PermissionDeniedException when refused for good.
 */
public final class PermissionRequest implements CompletableOnSubscribe {
    private final Context context;
    private final String permission;
    private final boolean ask;

    public PermissionRequest(Context context, String permission, boolean ask) {
        this.context = context;
        this.permission = permission;
        this.ask = ask;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete();
            return;
        }
        Activity activity = ContextInflatersKt.findActivity(context);
        // Without ask, or without an activity that can host a result launcher, the refusal is
        // reported at once and no prompt is shown.
        if (!ask || !(activity instanceof ComponentActivity)) {
            emitter.onError(new SecurityException(permission + " is not granted"));
            return;
        }
        // A one-slot array lets the callback reach its own launcher, which is not yet assigned
        // when the lambda is built.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permission " + permission,
                new ActivityResultContracts.RequestPermission(), granted -> {
                    // Unregistered on the first answer, so the registry lets go of the callback
                    // and emitter; each subscription registers again.
                    launcher[0].unregister();
                    if (granted) {
                        emitter.onComplete();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        emitter.onError(new SecurityException(permission + " was refused"));
                    } else {
                        emitter.onError(new PermissionDeniedException(permission));
                    }
                });
        launcher[0].launch(permission);
    }
}
