package unnamed;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;

/** Kotlin's wrapper that makes a function an RxJava Function; the kind has no effect. */
public class FlatMapFunction implements Function<Object, Object> {
    private final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public FlatMapFunction(Function1 function, int kind) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
