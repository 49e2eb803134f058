package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/** RxJava's Single.flatMap: the source's value goes through the function to the Single it gives. */
public final class SingleFlatMap extends Single<Object> {
    private final Single<Object> source;
    private final FlatMapFunction mapper;

    @SuppressWarnings("unchecked")
    public SingleFlatMap(Single source, FlatMapFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.flatMap(value -> (SingleSource<Object>) mapper.apply(value)).subscribe(observer);
    }
}
