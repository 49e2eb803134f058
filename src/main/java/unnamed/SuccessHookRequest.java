package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

/** RxJava's Single.doOnSuccess operator (final there), as a Single. */
public final class SuccessHookRequest<T> extends Single<T> {
    private final Single<T> hooked;

    public SuccessHookRequest(SingleSource<T> source, Consumer<? super T> onSuccess) {
        hooked = Single.wrap(source).doOnSuccess(onSuccess);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        hooked.subscribe(observer);
    }
}
