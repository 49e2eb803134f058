package unnamed;

/** String concatenations. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatParts(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** The text with every target replaced; null parts count as empty. */
    public static String replaceString(String text, String target, String replacement) {
        return (text == null ? "" : text).replace(target, replacement == null ? "" : replacement);
    }
}
