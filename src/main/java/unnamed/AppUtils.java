package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.rxjava3.disposables.Disposable;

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
    public static CancelHandle subscribe(TimeoutObservable<?> ticks, Invokable1 onNext) {
        Disposable disposable = ticks.ticks.subscribe(onNext::invoke, error -> Log.w("AppUtils", "subscribe", error));
        return new CancelHandle() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }

    /**
     * Runs block on the main thread: at once when immediate and already there, else posted.
     * scope and mask are Kotlin's default-argument form; the main thread is the only scope.
     */
    public static void launchIn(Object scope, boolean immediate, Invokable0 block, int mask) {
        if (immediate && Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(block::invoke);
        }
    }
}
