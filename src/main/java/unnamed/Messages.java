package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** String helpers. */
public final class Messages {
    private Messages() {
    }

    public static String format(String first, String second) {
        return first + second;
    }

    /** Kotlin's StringBuilder start: a builder holding the text. */
    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }

    /** A field descriptor's property map: the property under its type, then a read-only copy. */
    public static Map g(Object property, Map properties, Object value, Map source) {
        properties.put(property.getClass(), value);
        return Collections.unmodifiableMap(new HashMap<>(source));
    }
}
