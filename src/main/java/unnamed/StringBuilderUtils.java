package unnamed;

/** A StringBuilder started with five parts. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder builder(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
