package unnamed;

/** Stand-in for Play services' BaseGmsClient (not served by Maven Central): its service id and connection info. */
public class BaseClient {
    public final int identifier;
    public ConnectionInfo connectionInfo;
    public boolean connecting;

    public BaseClient(int identifier) {
        this.identifier = identifier;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
