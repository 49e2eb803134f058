/*
 * Companion mirrors a Kotlin companion object for Java callers. Its leveled methods log only when
 * the flag passed in is true.
 */
package unnamed;

import android.util.Log;

/** The conference's log, on android.util.Log while enabled. */
public final class ConferenceLogger {
    /**
     * A plain static flag, read directly by verbose and passed in by callers to the other methods.
     */
    public static boolean enabled = true;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The argument decides, not the static flag, so a caller may pass a connection's own
         * switch.
         */
        public void info(String tag, String message, boolean enabled) {
            if (enabled) Log.i(tag, message);
        }

        public void debug(String tag, String message, boolean enabled) {
            if (enabled) Log.d(tag, message);
        }

        public void warn(String tag, String message, boolean enabled) {
            if (enabled) Log.w(tag, message);
        }

        public void error(String tag, String message, boolean enabled) {
            if (enabled) Log.e(tag, message);
        }

        public void verbose(String tag, String message) {
            if (ConferenceLogger.enabled) Log.v(tag, message);
        }
    }
}
