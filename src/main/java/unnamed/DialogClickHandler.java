/*
 * Handles a dialog button click by switching on kind, which also fixes the type receiver must
 * have: 0 expects an EditProfileActivity, 1 an Activity, and any other value a PlayerCallback,
 * with a mismatched receiver failing at the cast. Kind 0 builds an Rx chain that shows a
 * non-cancellable loader dialog while the profile is requested, saved and mapped to a result, and
 * dismisses the loader whatever the outcome. Kind 1 wipes stored preferences, the installation ids
 * and the database, then restarts after a delay. Other kinds dismiss the clicked dialog and pass a
 * new player event to the callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.chennai.umagine.R;
import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.room.BackstageDatabase;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object receiver;

    public DialogClickHandler(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Saves the edited profile while a loader dialog is shown.
                final EditProfileActivity editProfileActivity = (EditProfileActivity) this.receiver;
                int staticState = EditProfileActivity.STATIC_STATE;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                final Dialog dialog = new Dialog(editProfileActivity, R.style.myDialogTheme);
                // Not cancellable, so the loader cannot be closed by the user while the save is
                // still running.
                dialog.setCancelable(false);
                dialog.setContentView(ContextInflatersKt.getLayoutInflater(editProfileActivity).inflate(R.layout.loader_dialog, null));
                CompositeDisposable disposables = editProfileActivity.disposables;
                // The chain runs the profile request, flat-maps its result through the save
                // function, then flat-maps the save result to a completable through the result
                // mapper.
                Single profileSingle = ProfileRequests.create(editProfileActivity, null);
                ProfileSaveFunction saveFunction = new ProfileSaveFunction(editProfileActivity);
                FlatMapFunction flatMapFunction = new FlatMapFunction(saveFunction, 1);
                SingleFlatMap flatMapSingle = new SingleFlatMap(profileSingle, flatMapFunction);
                SaveResultMapper resultMapper = SaveResultMapper.INSTANCE;
                FlatMapFunction mapperFunction = new FlatMapFunction(resultMapper, 0);
                SingleFlatMapCompletable completable = new SingleFlatMapCompletable(flatMapSingle, mapperFunction);
                ErrorHandling.Companion errorHandlingCompanion = ErrorHandling.COMPANION;
                String screenTag = editProfileActivity.getScreenTag();
                String errorSource = editProfileActivity.getErrorSource();
                ErrorConsumer errorConsumer = ErrorHandling.Companion.createErrorHandler(editProfileActivity, screenTag, errorSource, false, false, 24);
                // Errors are handed to the screen's error handler and still propagate, so the
                // failure consumer also receives them.
                Completable onErrorCompletable = completable.doOnError(errorConsumer);
                ProfileActivityAction activityAction = new ProfileActivityAction(editProfileActivity, 1);
                // On completion the single emits the value supplied by the profile activity
                // action, turning the completable into a value for the success consumer.
                Single resultSingle = RxJavaPlugins.onAssembly(new CompletableToSingle(onErrorCompletable, activityAction, null));
                DialogShowConsumer showConsumer = new DialogShowConsumer(dialog);
                FunctionConsumer subscribeConsumer = new FunctionConsumer(showConsumer, 3);
                // The loader is shown at subscription time, before any request runs.
                SingleDoOnSubscribe doOnSubscribe = new SingleDoOnSubscribe(resultSingle, subscribeConsumer);
                DialogDismissAction dismissAction = new DialogDismissAction(dialog, 1);
                // Dismissal sits in doFinally, so the loader closes on success, on error and on
                // disposal alike.
                Single finalSingle = RxJavaPlugins.onAssembly(new SingleDoFinally(doOnSubscribe, dismissAction));
                ProfileSaveSuccess successCallback = new ProfileSaveSuccess(editProfileActivity);
                FunctionConsumer successConsumer = new FunctionConsumer(successCallback, 0);
                ProfileSaveFailure failureCallback = new ProfileSaveFailure();
                FunctionConsumer failureConsumer = new FunctionConsumer(failureCallback, 0);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(successConsumer, failureConsumer);
                finalSingle.subscribe(observer);
                // Adding the observer to the activity's disposables lets the save be disposed
                // together with the activity's other subscriptions.
                DisposableKt.plusAssign(disposables, observer);
                return;
            case 1:
                // Resets the local state and restarts the app.
                Activity activity = (Activity) this.receiver;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                AppPreferences preferences = AppPreferences.INSTANCE;
                preferences.setResetPending(true);
                preferences.setSessionActive(false);
                preferences.clear();
                SharedPreferences.Editor editor = ContextHolder.get().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                // Putting null for a key removes it; apply writes asynchronously without blocking
                // the click.
                editor.putString("installation_ids", null);
                editor.apply();
                BackstageDatabase.Companion.getInstance().clearData();
                Toast.makeText(activity, "App will restart in a sec..", Toast.LENGTH_LONG).show();
                // The no-argument Handler posts to the looper of the clicking thread; the
                // one-second delay gives the toast time to appear before the restart.
                new Handler().postDelayed(new RestartRunnable(activity, activity), 1000L);
                return;
            default:
                PlayerCallback playerCallback = (PlayerCallback) this.receiver;
                ErrorHandling.Companion companion = ErrorHandling.COMPANION;
                Intrinsics.checkNotNullParameter(playerCallback, "$it");
                // The dialog is dismissed before the event goes out, so the callback never runs
                // with it still open.
                dialogInterface.dismiss();
                PlayerEvent playerEvent = new PlayerEvent();
                ((AdPlayer.Callbacks) playerCallback).onEvent(playerEvent);
                return;
        }
    }
}
