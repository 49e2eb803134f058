package unnamed;

import io.reactivex.rxjava3.core.Single;

/** ApiRequest (an RxJava 3 Single) under the profile save chain's name. */
public class SingleTask<T> extends ApiRequest<T> {
    public SingleTask(Single<T> source) {
        super(source);
    }
}
