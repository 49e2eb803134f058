package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/** A runtime permission as a Completable: completes when granted, fails when refused. */
public final class PermissionObservable extends Completable {
    private final Completable source;

    public PermissionObservable(PermissionRequest request) {
        source = Completable.create(request);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
