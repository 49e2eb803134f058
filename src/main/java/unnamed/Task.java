package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

/** RxJava's doOnSuccess: the source's value goes to onSuccess, then on downstream. */
public final class Task<T> extends Single<T> {
    private final Single<T> source;

    public Task(SingleSource<T> source, Consumer<? super T> onSuccess) {
        this.source = Single.wrap(source).doOnSuccess(onSuccess);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
