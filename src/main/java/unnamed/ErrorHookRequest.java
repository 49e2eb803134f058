package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

/** RxJava's Single.doOnError operator (final there), as a Single. */
public final class ErrorHookRequest<T> extends Single<T> {
    private final Single<T> hooked;

    public ErrorHookRequest(SingleSource<T> source, Consumer<? super Throwable> onError) {
        hooked = Single.wrap(source).doOnError(onError);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        hooked.subscribe(observer);
    }
}
