package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's first/firstOrNull on an Iterable. */
public final class ListUtilsKt {
    private ListUtilsKt() {
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }
}
