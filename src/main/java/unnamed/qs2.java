package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under a short name. */
public class qs2 extends RuntimeChecksKt {
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
