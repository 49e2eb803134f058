package unnamed;

/** String replacement. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text with every target replaced; null parts count as empty. */
    public static String replaceString(String text, String target, String replacement) {
        return (text == null ? "" : text).replace(target, replacement == null ? "" : replacement);
    }
}
