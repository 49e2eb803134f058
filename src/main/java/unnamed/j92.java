package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3. */
public interface j92<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
