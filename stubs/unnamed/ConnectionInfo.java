package unnamed;

/** Stand-in for Play services' connection info (not served by Maven Central): the client's telemetry settings. */
public final class ConnectionInfo {
    public final TelemetryConfiguration telemetryConfig;

    public ConnectionInfo(TelemetryConfiguration telemetryConfig) {
        this.telemetryConfig = telemetryConfig;
    }
}
