package unnamed;

import io.reactivex.rxjava3.functions.Cancellable;

/** RxJava's Cancellable under the app's name, for an emitter's setCancellable. */
public interface CancelCallback extends Cancellable {
    @Override
    void cancel();
}
