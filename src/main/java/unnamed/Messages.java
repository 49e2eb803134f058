package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** String helpers. */
public final class Messages {
    private Messages() {
    }

    /** A field descriptor's property map: the property under its type, then a read-only copy. */
    public static Map g(Object property, Map properties, Object value, Map source) {
        properties.put(property.getClass(), value);
        return Collections.unmodifiableMap(new HashMap<>(source));
    }
}
