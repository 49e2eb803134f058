package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler the app's UI callbacks run on: Android's main thread. */
public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler defaultScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
