package unnamed;

import java.io.Reader;
import java.util.List;

import kotlin.io.TextStreamsKt;

/** Kotlin's readLines. */
public final class TextLines {
    private TextLines() {
    }

    public static List<String> readLines(Reader reader) {
        return TextStreamsKt.readLines(reader);
    }
}
