package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/** Kotlin's `disposables += disposable`. */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    public static void add(DisposableGroup group, Disposable disposable) {
        group.add(disposable);
    }
}
