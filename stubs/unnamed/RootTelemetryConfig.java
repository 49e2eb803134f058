package unnamed;

/** Stand-in for Play services' RootTelemetryConfiguration (not served by Maven Central). */
public final class RootTelemetryConfig {
    public boolean invocationTelemetryEnabled = true;
    public boolean timingTelemetryEnabled = true;
    public int batchPeriodMillis;
    public int maxInvocationsInBatch;
    public int version;
}
