package unnamed;

import io.reactivex.rxjava3.core.Single;

/** BackstageApi's name for ApiRequest (an RxJava 3 Single). */
public class ApiCall<T> extends ApiRequest<T> {
    public ApiCall(Single<T> source) {
        super(source);
    }
}
