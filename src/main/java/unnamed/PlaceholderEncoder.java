/*
 * Singleton ValueEncoder for PlaceholderValue inputs written to a ValueSink. Its static
 * initializer builds a NamedConfig with 1 and ConfigMode.DEFAULT and passes it twice, with the
 * same empty HashMap, to Messages.g.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class PlaceholderEncoder implements ValueEncoder {
    public static final PlaceholderEncoder INSTANCE = new PlaceholderEncoder();

    @Override
    public final void encodeValue(Object encoded, Object output) throws IOException {
        PlaceholderValue value = (PlaceholderValue) encoded;
        ValueSink sink = (ValueSink) output;
        throw null;
    }

    static {
        ConfigMode mode = ConfigMode.DEFAULT;
        NamedConfig config = new NamedConfig(1, mode);
        HashMap map = new HashMap<>();
        Messages.g(config, map, config, map);
    }
}
