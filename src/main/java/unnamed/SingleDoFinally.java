package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Action;

/** RxJava's Single.doFinally: the action runs once after success, error or disposal. */
public final class SingleDoFinally extends Single<Object> {
    private final Single<Object> source;
    private final Action onFinally;

    @SuppressWarnings("unchecked")
    public SingleDoFinally(Single source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.doFinally(onFinally).subscribe(observer);
    }
}
