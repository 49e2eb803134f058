package unnamed;

/** Stand-in for Play services' ConnectionTelemetryConfiguration (not served by Maven Central). */
public final class TelemetryConfiguration {
    public boolean invocationTelemetryEnabled = true;
    public boolean timingTelemetryEnabled = true;
    public int[] includedMethodKeys;
    public int[] excludedMethodKeys;
    public int maxInvocationsLogged = 100;
}
