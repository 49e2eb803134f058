package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under R8's name: f is checkNotNullParameter. */
public final class qs2 {
    private qs2() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
