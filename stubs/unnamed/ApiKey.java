package unnamed;

/** Stand-in for Play services' ApiKey (not served by Maven Central): the key of one API client. */
public final class ApiKey {
}
