package unnamed;

/** The type of state a media connection's state callback gives; nothing reads one here. */
public final class ConnectionState {
    private ConnectionState() {
    }
}
