package unnamed;

/** An error of a media connection. */
public class ConnectionError {
    public final String message;

    public ConnectionError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + message + ")";
    }
}
