package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/** DisposableUtils.add under another name: the disposable ends with the screen's group. */
public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    public static void bind(DisposableGroup group, Disposable disposable) {
        DisposableUtils.add(group, disposable);
    }
}
