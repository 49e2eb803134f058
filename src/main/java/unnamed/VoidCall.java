package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/** RxJava 3's Completable under the app's name: subscribing subscribes the Completable it wraps. */
public class VoidCall extends Completable {
    private final Completable source;

    public VoidCall(Completable source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
