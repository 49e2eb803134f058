package unnamed;

/** Stand-in for Play services' ConnectionResult (not served by Maven Central): its error code. */
public final class ConnectionResultData {
    public final int errorCode;

    public ConnectionResultData(int errorCode) {
        this.errorCode = errorCode;
    }
}
