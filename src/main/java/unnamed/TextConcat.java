package unnamed;

/** String concatenations. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinNumbers(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
