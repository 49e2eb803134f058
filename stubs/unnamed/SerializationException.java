/*
 * A message-only IllegalArgumentException; the library class also takes a cause.
 */
package unnamed;

/** Stand-in for kotlinx-serialization's SerializationException. */
public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }
}
