package unnamed;

/** Stand-in for Play services' per-client connection (not served by Maven Central): the client and its logged calls. */
public class ApiClientConnection {
    public final Object client;
    public int loggedInvocations;

    public ApiClientConnection(Object client) {
        this.client = client;
    }
}
