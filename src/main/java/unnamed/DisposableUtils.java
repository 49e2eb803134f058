package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Kotlin's `disposables += disposable`. */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    public static void add(CompositeDisposable group, Disposable disposable) {
        group.add(disposable);
    }
}
