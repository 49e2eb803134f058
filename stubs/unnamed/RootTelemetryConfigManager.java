package unnamed;

/** Stand-in for Play services' RootTelemetryConfigManager (not served by Maven Central): the process-wide root config, or null. */
public final class RootTelemetryConfigManager {
    private static final RootTelemetryConfigManager INSTANCE = new RootTelemetryConfigManager();

    public RootTelemetryConfig config;

    public static RootTelemetryConfigManager getInstance() {
        return INSTANCE;
    }
}
