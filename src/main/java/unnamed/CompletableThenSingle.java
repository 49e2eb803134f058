package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** RxJava's Completable.toSingle: on completion the Single gives the supplier's value. */
public final class CompletableThenSingle extends Single<Object> {
    private final Completable source;
    private final ProfileActivityAction supplier;

    public CompletableThenSingle(Completable source, ProfileActivityAction supplier) {
        this.source = source;
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.toSingle(supplier).subscribe(observer);
    }
}
