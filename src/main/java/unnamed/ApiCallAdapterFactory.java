/*
 * A Retrofit CallAdapter.Factory that claims the VoidCall, ApiCall and ApiRequest return types.
 * For each, it asks RxJava3CallAdapterFactory for the matching Completable or Single adapter, then
 * wraps it in Wrapped so adapt can rewrap the Rx result into the app's own type. Any other return
 * type gets null, which makes Retrofit move on to its next factory.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Makes ApiCall/ApiRequest (a Single) and VoidCall (a Completable) from the adapters of
 * RxJava3CallAdapterFactory. ApiCall<ApiResponse<T>> comes from a Single<Response<T>>. Requests
 * run on RxJava's io threads and their results come back on the main thread, where the screens'
 * consumers touch their views.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    /**
     * createWithScheduler makes every adapter from this factory subscribe to its HTTP call on the
     * io scheduler.
     */
    private final RxJava3CallAdapterFactory rx = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        // VoidCall is matched first and is not generic, so no type argument is read for it.
        if (raw == VoidCall.class) {
            CallAdapter<Object, ?> completable = adapter(Completable.class, annotations, retrofit);
            // The Completable is moved to the main thread before it is wrapped, so VoidCall
            // completion and errors reach the UI thread.
            return new Wrapped(completable, result -> new VoidCall(((Completable) result).observeOn(AndroidSchedulers.mainThread())));
        }
        if (raw != ApiCall.class && raw != ApiRequest.class) {
            return null;
        }
        // A raw ApiCall or ApiRequest with no type argument is treated as ApiCall<Object>.
        Type value = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
        // For ApiCall<ApiResponse<T>>, Rx is asked for Single<Response<T>>, so the full Retrofit
        // Response reaches ApiResponse's constructor. With Retrofit's Rx adapter, non-2xx replies
        // then arrive as values, not errors. For example, ApiCall<ApiResponse<User>> requests
        // Single<Response<User>>, and each Response<User> is mapped into an ApiResponse.
        if (getRawType(value) == ApiResponse.class) {
            Type body = value instanceof ParameterizedType
                    ? getParameterUpperBound(0, (ParameterizedType) value) : Object.class;
            Type single = TypeToken.getParameterized(Single.class,
                    TypeToken.getParameterized(Response.class, body).getType()).getType();
            return new Wrapped(adapter(single, annotations, retrofit),
                    result -> new ApiCall<>(((Single<Response<Object>>) result).map(ApiResponse::new).observeOn(AndroidSchedulers.mainThread())));
        }
        // For any other value type, such as ApiCall<User>, Rx is asked for Single<User>, which
        // emits only the converted body.
        Type single = TypeToken.getParameterized(Single.class, value).getType();
        return new Wrapped(adapter(single, annotations, retrofit), result -> new ApiCall<>(((Single<Object>) result).observeOn(AndroidSchedulers.mainThread())));
    }

    @SuppressWarnings("unchecked")
    private CallAdapter<Object, ?> adapter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // rx.get returns CallAdapter<?, ?>; the cast lets Wrapped hand it a Call<Object>.
        return (CallAdapter<Object, ?>) rx.get(type, annotations, retrofit);
    }

    private interface Rewrap {
        Object apply(Object rxResult);
    }

    /**
     * Wrapped reports the delegate's responseType, so Retrofit converts bodies to the type the Rx
     * adapter expects, such as User for Single<Response<User>>.
     */
    private static final class Wrapped implements CallAdapter<Object, Object> {
        private final CallAdapter<Object, ?> delegate;
        private final Rewrap rewrap;

        Wrapped(CallAdapter<Object, ?> delegate, Rewrap rewrap) {
            this.delegate = delegate;
            this.rewrap = rewrap;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call<Object> call) {
            // The delegate builds the Rx stream from the Call, then rewrap adds main-thread
            // delivery and wraps it as VoidCall or ApiCall.
            return rewrap.apply(delegate.adapt(call));
        }
    }
}
