package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** DisposableUtils.add under another name: the disposable ends with the screen's group. */
public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    public static void bind(CompositeDisposable group, Disposable disposable) {
        DisposableUtils.add(group, disposable);
    }
}
