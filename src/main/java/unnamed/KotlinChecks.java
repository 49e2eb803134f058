package unnamed;

/** DispatchRunnable's name for RuntimeChecksKt (Kotlin's Intrinsics). */
public class KotlinChecks extends RuntimeChecksKt {
    public static void throwUninitialized(String propertyName) {
        throwUninitializedProperty(propertyName);
    }
}
