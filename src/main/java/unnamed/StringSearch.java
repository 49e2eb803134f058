package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.contains. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
