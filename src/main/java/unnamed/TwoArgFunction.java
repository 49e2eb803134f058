package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2, as the coroutine bodies implement it. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
