/*
 * Java-side calls into the Kotlin standard library's collection functions.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers. joinToString is Kotlin's default-argument form (null = default). */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    @SuppressWarnings("unchecked")
    public static String joinToString(Iterable<?> items, String separator, String prefix, String postfix, Object transform, int mask) {
        // A limit of -1 never truncates, so "..." is never used. A null transform appends each
        // element's string form; for example, [1, 2] with every option null gives "1, 2".
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", (Function1<Object, CharSequence>) transform);
    }

    public static <T> int indexOf(Iterable<? extends T> items, T item) {
        // Compares elements with equals and returns -1 when the item is absent.
        return CollectionsKt.indexOf(items, item);
    }

    public static <T> List<T> copyToList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }
}
