package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

/** RxJava's Single.flatMapCompletable: the source's value goes through the function to a Completable. */
public final class CompletableFromSingle extends Completable {
    private final Single<Object> source;
    private final FlatMapFunction mapper;

    @SuppressWarnings("unchecked")
    public CompletableFromSingle(Single source, FlatMapFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.flatMapCompletable(value -> (CompletableSource) mapper.apply(value)).subscribe(observer);
    }
}
