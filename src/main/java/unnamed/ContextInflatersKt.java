package unnamed;

import android.util.Log;

/** Small top-level helpers. */
public final class ContextInflatersKt {
    private ContextInflatersKt() {
    }

    /** Debug log tagged with the receiver's class name. */
    public static void log(Object receiver, String message) {
        Log.d(receiver.getClass().getSimpleName(), message);
    }
}
