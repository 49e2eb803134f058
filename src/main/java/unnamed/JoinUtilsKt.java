package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/** The open screen that gets the session room's messages, and Kotlin helpers. */
public final class JoinUtilsKt {
    public static WmsMessageListener currentListener;

    private JoinUtilsKt() {
    }

    public static List<String> listOf(String first, String second) {
        return CollectionsKt.listOf(first, second);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
