package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zoho.backstage.EventApp;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** App-wide helpers: log tags, aspect ratios, Rx subscriptions and main-thread launches. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The log tag of an object: its class's simple name. */
    public static String tagOf(Object owner) {
        return owner.getClass().getSimpleName();
    }

    /** Width over height, 0 for an empty frame. */
    public static float aspectRatio(int width, int height) {
        return height == 0 ? 0f : (float) width / height;
    }

    /** Subscribes onNext to the ticks; the handle stops them. */
    public static Disposable subscribe(TimeoutObservable<?> ticks, Function1 onNext) {
        return ticks.ticks.subscribe(onNext::invoke, error -> Log.w("AppUtils", "subscribe", error));
    }

    /**
     * Runs block on the main thread: at once when immediate and already there, else posted.
     * scope and mask are Kotlin's default-argument form; the main thread is the only scope.
     */
    public static void launchIn(Object scope, boolean immediate, Function0 block, int mask) {
        if (immediate && Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(block::invoke);
        }
    }

    /** The REST client's Gson; lenient, as the room's messages need. */
    public static Gson gson() {
        return ApiClient.gson();
    }

    public static Context context() {
        return EventApp.getInstance();
    }

    public static void showToast(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the link in the browser; inApp and flags are the caller's options, unused here. */
    public static void openLink(Activity activity, String link, boolean inApp, int flags) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
