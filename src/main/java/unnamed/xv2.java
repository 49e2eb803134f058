package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under R8's name: h0 is throwIndexOverflow. */
public final class xv2 {
    private xv2() {
    }

    public static void h0() {
        CollectionsKt.throwIndexOverflow();
    }
}
