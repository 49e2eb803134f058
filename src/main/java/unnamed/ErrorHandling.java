package unnamed;

import android.app.Activity;

/** The screens' error handling (a Kotlin class with a companion). */
public final class ErrorHandling {
    public static final Companion COMPANION = new Companion();

    private ErrorHandling() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The error consumer of a screen. Bits 8 and 16 of defaultsMask (Kotlin's defaults) stand
         * finishScreen and silent at their default, false.
         */
        public static ErrorConsumer createErrorHandler(Activity activity, String screenTag, String errorSource,
                boolean finishScreen, boolean silent, int defaultsMask) {
            return new ErrorConsumer(activity, screenTag, errorSource,
                    (defaultsMask & 8) == 0 && finishScreen, (defaultsMask & 16) == 0 && silent);
        }
    }
}
