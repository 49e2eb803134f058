/*
 * When a tracked task finishes, decides whether telemetry should record it and, if so, posts an
 * invocation record with batching settings to the API manager's handler. Recording is gated in
 * order: the manager's telemetry switch, the root config's invocation switch, a connection found
 * under the key whose client is a BaseClient, and then the per-method configuration from
 * findMethodConfig. The root config, when present, supplies the batch period, batch size and
 * version; otherwise fixed defaults are used. The constructor values are captured when the call
 * starts, so the duration is measured against the elapsed-realtime reading taken then.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

/* Reports the outcome and timing of a finished API call to the telemetry handler. */
public final class ClientStatusReporter implements TaskCompleteListener {
    public final ApiManager apiManager;
    public final long elapsedRealtime;
    public final ApiKey key;
    public final int methodKey;
    public final long timeoutMillis;

    public ClientStatusReporter(ApiManager apiManager, int methodKey, ApiKey key, long timeoutMillis, long elapsedRealtime) {
        this.apiManager = apiManager;
        this.methodKey = methodKey;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.elapsedRealtime = elapsedRealtime;
    }

    /**
     * Returns the client's telemetry configuration only if this method key passes its filters and
     * the invocation cap is not yet reached; otherwise null. An include list, when present, takes
     * precedence and the exclude list is not checked. For example, with included keys {3, 7}, key
     * 5 gives null; with no include list and excluded keys {5}, key 5 also gives null.
     */
    public static TelemetryConfiguration findMethodConfig(ApiClientConnection connection, BaseClient client, int methodKey) {
        ConnectionInfo connectionInfo = client.connectionInfo;
        TelemetryConfiguration config = connectionInfo == null ? null : connectionInfo.telemetryConfig;
        if (config == null || !config.invocationTelemetryEnabled) {
            return null;
        }
        int[] includedKeys = config.includedMethodKeys;
        boolean found = false;
        if (includedKeys != null) {
            int length = includedKeys.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                if (includedKeys[index] != methodKey) {
                    index++;
                } else {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        } else {
            int[] excludedKeys = config.excludedMethodKeys;
            if (excludedKeys != null) {
                int length2 = excludedKeys.length;
                int index = 0;
                while (true) {
                    if (index >= length2) {
                        break;
                    }
                    if (excludedKeys[index] != methodKey) {
                        index++;
                    } else {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return null;
                }
            }
        }
        // Allows logging only while fewer than maxInvocationsLogged calls have been logged on this
        // connection; a cap of 0 blocks every call.
        if (connection.loggedInvocations < config.maxInvocationsLogged) {
            return config;
        }
        return null;
    }

    @Override // unnamed.TaskCompleteListener
    public final void onComplete(TaskResult task) {
        ApiClientConnection connection;
        int attrIndex;
        int results;
        int priority;
        int errorCode;
        int codeType;
        long startTime;
        long endTime;
        int objectId;
        if (!this.apiManager.isTelemetryEnabled()) {
            return;
        }
        RootTelemetryConfig rootConfig = RootTelemetryConfigManager.getInstance().config;
        // A null root config does not block reporting; only a config with invocation telemetry
        // turned off does.
        if ((rootConfig == null || rootConfig.invocationTelemetryEnabled) && (connection = (ApiClientConnection) this.apiManager.clients.get(this.key)) != null && (connection.client instanceof BaseClient)) {
            BaseClient client = (BaseClient) connection.client;
            // A non-positive timeoutMillis disables timing regardless of any config.
            boolean reportTiming = this.timeoutMillis > 0;
            int identifierCode = client.identifier;
            if (rootConfig != null) {
                reportTiming &= rootConfig.timingTelemetryEnabled;
                attrIndex = rootConfig.batchPeriodMillis;
                results = rootConfig.maxInvocationsInBatch;
                priority = rootConfig.version;
                // Per-method filtering applies only once the client has connection info and is not
                // connecting; a null result drops the report entirely.
                if (client.connectionInfo != null && !client.isConnecting()) {
                    TelemetryConfiguration methodConfig = findMethodConfig(connection, client, this.methodKey);
                    if (methodConfig == null) {
                        return;
                    }
                    // The per-method config replaces the root timing flag, and its logging cap
                    // replaces the batch size.
                    reportTiming = methodConfig.timingTelemetryEnabled && this.timeoutMillis > 0;
                    results = methodConfig.maxInvocationsLogged;
                }
            } else {
                // Defaults when no root config exists: a 5000 batch period, 100 per batch, version
                // 0.
                attrIndex = 5000;
                results = 100;
                priority = 0;
            }
            ApiManager manager = this.apiManager;
            // -1 marks that no connection result code is available; it stays -1 for cancelled
            // tasks and for failures without one.
            int codeType2 = -1;
            // Codes: success gives 0 and 0, cancellation gives 100, a StatusException gives the
            // status code and its connection error code if present, and any other exception gives
            // 101.
            if (!task.isSuccessful()) {
                if (task.isCanceled()) {
                    codeType = 100;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof StatusException) {
                        Status status = ((StatusException) exception).status;
                        errorCode = status.p;
                        ConnectionResultData connectionResult = status.s;
                        if (connectionResult != null) {
                            codeType2 = connectionResult.errorCode;
                        }
                    } else {
                        errorCode = 101;
                    }
                    codeType = errorCode;
                }
            } else {
                codeType = 0;
                codeType2 = 0;
            }
            // The stored timeoutMillis is reported as the start time and the wall clock as the end
            // time; the duration is elapsed realtime since construction, e.g. created at 10000 and
            // finished at 10250 gives 250.
            if (reportTiming) {
                long startMillis = this.timeoutMillis;
                long currentMillis = System.currentTimeMillis();
                startTime = startMillis;
                endTime = currentMillis;
                objectId = (int) (SystemClock.elapsedRealtime() - this.elapsedRealtime);
            } else {
                startTime = 0;
                endTime = 0;
                objectId = -1;
            }
            MethodInvocation invocation = new MethodInvocation(this.methodKey, codeType, codeType2, startTime, endTime, null, null, identifierCode, objectId);
            Handler handler = manager.handler;
            // The report is posted as message 18, so the handler thread builds the batch.
            handler.sendMessage(handler.obtainMessage(18, new InvocationReport(invocation, priority, attrIndex, results)));
        }
    }
}
