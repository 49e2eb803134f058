package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** RxJava 3's Single under the app's name: subscribing subscribes the Single it wraps. */
public class ApiRequest<T> extends Single<T> {
    private final Single<T> source;

    public ApiRequest(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
