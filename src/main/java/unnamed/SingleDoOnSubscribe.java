package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** RxJava's Single.doOnSubscribe. */
public final class SingleDoOnSubscribe extends Single<Object> {
    private final Single<Object> source;
    private final FunctionConsumer onSubscribe;

    @SuppressWarnings("unchecked")
    public SingleDoOnSubscribe(Single source, FunctionConsumer onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.doOnSubscribe(onSubscribe::accept).subscribe(observer);
    }
}
