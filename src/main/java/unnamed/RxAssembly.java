package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function1;

/** RxJavaPlugins.onAssembly, giving the app's Single type, and Kotlin's function-to-Consumer bridge. */
public final class RxAssembly {
    private RxAssembly() {
    }

    public static <T> SingleTask<T> onAssembly(Single<T> single) {
        return new SingleTask<>(RxJavaPlugins.onAssembly(single));
    }

    public static <T> SingleTask<T> onAssemblyFinally(Single<T> single) {
        return onAssembly(single);
    }

    /** FunctionConsumer under another name. */
    public static final class ConsumerBridge extends FunctionConsumer {
        public ConsumerBridge(Function1 handler) {
            super(handler, 0);
        }
    }
}
