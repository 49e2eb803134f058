package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank(). */
public final class TextChecksKt {
    private TextChecksKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
