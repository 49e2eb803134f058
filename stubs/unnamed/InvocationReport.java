package unnamed;

/** Stand-in for Play services' telemetry queue entry (not served by Maven Central): a record with its batch rules. */
public final class InvocationReport {
    public final MethodInvocation invocation;
    public final int version;
    public final int batchPeriodMillis;
    public final int maxInvocationsInBatch;

    public InvocationReport(MethodInvocation invocation, int version, int batchPeriodMillis, int maxInvocationsInBatch) {
        this.invocation = invocation;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxInvocationsInBatch = maxInvocationsInBatch;
    }
}
