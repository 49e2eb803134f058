package unnamed;

/** Stand-in for kotlinx-serialization's SerializationException (R8-renamed). */
public class bc5 extends IllegalArgumentException {
    public bc5(String message) {
        super(message);
    }
}
