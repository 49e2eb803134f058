package unnamed;

import java.io.IOException;

/** Stand-in for Firebase encoders' ObjectEncoder (not served by Maven Central): writes one value to a sink. */
public interface ValueEncoder {
    void encodeValue(Object value, Object sink) throws IOException;
}
