package unnamed;

/** Error-message text: a message followed by the offending value (Kotlin's Intrinsics.stringPlus). */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String concat(String message, Object value) {
        return message + value;
    }
}
