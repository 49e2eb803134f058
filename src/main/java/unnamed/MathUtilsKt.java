package unnamed;

import kotlin.math.MathKt;

/** Kotlin's math helpers. */
public final class MathUtilsKt {
    private MathUtilsKt() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
