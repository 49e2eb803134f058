package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/** RxJava's Completable.doOnError: the consumer sees the error, which then goes on downstream. */
public final class CompletableOnError extends Completable {
    private final Completable source;
    private final ErrorConsumer onError;

    public CompletableOnError(Completable source, ErrorConsumer onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.doOnError(onError).subscribe(observer);
    }
}
