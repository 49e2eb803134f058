package unnamed;

import io.reactivex.rxjava3.core.Single;

/** DispatchRunnable's name for ApiRequest (an RxJava 3 Single). */
public class AsyncResult<T> extends ApiRequest<T> {
    public AsyncResult(Single<T> source) {
        super(source);
    }
}
