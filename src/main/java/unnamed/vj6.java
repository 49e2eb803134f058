package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under a short name. */
public final class vj6 {
    public static final Unit a = SemanticsRole.INSTANCE;

    private vj6() {
    }
}
