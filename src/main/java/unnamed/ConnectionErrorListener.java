package unnamed;

/** Told of a media connection's errors. */
public interface ConnectionErrorListener {
    void onError(String message, String causeMessage);
}
