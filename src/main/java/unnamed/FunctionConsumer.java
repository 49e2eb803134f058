package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** Kotlin's wrapper that makes a function an RxJava Consumer; the kind has no effect. */
public class FunctionConsumer implements Consumer<Object> {
    private final Function1<Object, ?> handler;

    @SuppressWarnings("unchecked")
    public FunctionConsumer(Function1 handler, int kind) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        handler.invoke(value);
    }
}
