package unnamed;

/** String helpers. */
public final class Messages {
    private Messages() {
    }

    public static String format(String first, String second) {
        return first + second;
    }
}
