package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/** RxJava's Disposable. */
public interface CancelHandle extends Disposable {
}
