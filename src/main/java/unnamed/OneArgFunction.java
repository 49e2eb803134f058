package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1. */
public interface OneArgFunction<P, R> extends Function1<P, R> {
}
