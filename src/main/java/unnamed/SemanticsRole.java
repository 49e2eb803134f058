package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the name the handlers use. */
public final class SemanticsRole {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private SemanticsRole() {
    }
}
