package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under R8's name: o is its instance. */
public final class ge1 {
    public static final List o = CollectionsKt.emptyList();

    private ge1() {
    }
}
