/*
 * Serves as the cancel hook for a reactive source, removing the fragment tagged
 * "login_helper_fragment" from the activity behind the stored context. It does nothing when that
 * activity is not an AppCompatActivity or when no fragment has that tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.functions.Cancellable;
import kotlin.jvm.internal.Intrinsics;

public final class LoginHelperCanceller implements Cancellable {
    public final Context context;

    public LoginHelperCanceller(Context context) {
        this.context = context;
    }

    @Override // io.reactivex.rxjava3.functions.Cancellable
    public final void cancel() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Activity activity = ContextInflatersKt.findActivity(context);
        AppCompatActivity hostActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (hostActivity != null) {
            Fragment fragment = hostActivity.getSupportFragmentManager().findFragmentByTag("login_helper_fragment");
            if (fragment != null) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                // The removal is built as a fragment transaction; commit schedules it rather than
                // running it at once.
                BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }
}
