package unnamed;

/** String concatenation with a number. */
public final class NumberText {
    private NumberText() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
