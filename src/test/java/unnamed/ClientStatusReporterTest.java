/*
 * Tests ClientStatusReporter. When a task completes, it builds a MethodInvocation, wraps it in an
 * InvocationReport and posts it through the manager's main-looper Handler; here the handler
 * collects the report after checking that message.what is 18. A report can be suppressed by the
 * manager's telemetryEnabled flag, by the root config held in the RootTelemetryConfigManager
 * singleton, or when the connection registered under the key wraps a plain Object.
 * findMethodConfig picks a per-client TelemetryConfiguration using include and exclude keys, an
 * invocation cap and an enabled flag. The singleton's config is process-wide, so setUp resets it
 * to null, and tests that set it put it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Call telemetry: the report posted when a call completes, its codes, timing and rules. */
@RunWith(RobolectricTestRunner.class)
public class ClientStatusReporterTest {
    /**
     * Filled on the main looper by the handler; complete clears it before each run, so index 0 is
     * always the latest report.
     */
    private final List<InvocationReport> reports = new ArrayList<>();
    private ApiManager manager;
    private final ApiKey key = new ApiKey();
    private BaseClient client;
    private ApiClientConnection connection;

    @Before
    public void setUp() {
        // The singleton outlives each test instance, so a root config left by an earlier test
        // would change the batch rules and gating here.
        RootTelemetryConfigManager.getInstance().config = null;
        manager = new ApiManager(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                assertEquals(18, message.what);
                reports.add((InvocationReport) message.obj);
            }
        });
        // Service id 42 shows up as serviceId in every report built for this client.
        client = new BaseClient(42);
        connection = new ApiClientConnection(client);
        // The reporter finds the connection by this key. One test swaps the entry to cover a
        // client it does not recognise.
        manager.clients.put(key, connection);
    }

    /**
     * Runs one completion with method key 7 and returns the first reported invocation, or null
     * when nothing was posted. The idle is needed because the report arrives through the handler,
     * not synchronously.
     */
    private MethodInvocation complete(TaskResult task, long startMillis, long elapsedRealtime) {
        reports.clear();
        new ClientStatusReporter(manager, 7, key, startMillis, elapsedRealtime).onComplete(task);
        shadowOf(Looper.getMainLooper()).idle();
        return reports.isEmpty() ? null : reports.get(0).invocation;
    }

    @Test
    public void successIsReportedWithTimingAndDefaultBatchRules() {
        // elapsedRealtime is set 350 ms in the past. The exact 350 latency asserted below depends
        // on Robolectric's clock not advancing between the two reads.
        MethodInvocation invocation = complete(new TaskResult(true, false, null), 1234L, SystemClock.elapsedRealtime() - 350);

        assertEquals(7, invocation.methodKey);
        assertEquals(0, invocation.resultStatusCode);
        assertEquals(0, invocation.connectionResultStatusCode);
        assertEquals(42, invocation.serviceId);
        assertEquals(1234L, invocation.startTimeMillis);
        assertTrue(invocation.endTimeMillis >= 1234L);
        assertEquals(350, invocation.latencyMillis);
        InvocationReport report = reports.get(0);
        // With no root config, the defaults are version 0, a 5000 ms batch period and 100
        // invocations per batch.
        assertEquals(0, report.version);
        assertEquals(5000, report.batchPeriodMillis);
        assertEquals(100, report.maxInvocationsInBatch);
    }

    @Test
    public void failuresCarryTheirCodesAndNoTimingWithoutAStartTime() {
        // A start time of 0 means no timing: start and end stay 0 and latency is -1. Cancellation
        // maps to status 100, with connection code -1.
        MethodInvocation cancelled = complete(new TaskResult(false, true, null), 0L, 0L);
        assertEquals(100, cancelled.resultStatusCode);
        assertEquals(-1, cancelled.connectionResultStatusCode);
        assertEquals(0L, cancelled.startTimeMillis);
        assertEquals(0L, cancelled.endTimeMillis);
        assertEquals(-1, cancelled.latencyMillis);

        // A StatusException contributes its Status code, 8, and the code of the attached
        // connection result, 4.
        Exception statusError = new StatusException(new Status(8, new ConnectionResultData(4)));
        MethodInvocation status = complete(new TaskResult(false, false, statusError), 0L, 0L);
        assertEquals(8, status.resultStatusCode);
        assertEquals(4, status.connectionResultStatusCode);

        // Without a connection result on the Status, the connection code falls back to -1.
        MethodInvocation noResult = complete(new TaskResult(false, false, new StatusException(new Status(9, null))), 0L, 0L);
        assertEquals(9, noResult.resultStatusCode);
        assertEquals(-1, noResult.connectionResultStatusCode);

        // Any other exception type is reported as status 101.
        MethodInvocation other = complete(new TaskResult(false, false, new IllegalStateException()), 0L, 0L);
        assertEquals(101, other.resultStatusCode);
        assertEquals(-1, other.connectionResultStatusCode);
    }

    @Test
    public void nothingIsReportedWhenTelemetryIsOffOrTheClientIsUnknown() {
        // Each gate is tested alone and then restored, so only one condition blocks the report at
        // a time.
        manager.telemetryEnabled = false;
        assertNull(complete(new TaskResult(true, false, null), 1L, 0L));
        manager.telemetryEnabled = true;

        RootTelemetryConfig root = new RootTelemetryConfig();
        root.invocationTelemetryEnabled = false;
        RootTelemetryConfigManager.getInstance().config = root;
        assertNull(complete(new TaskResult(true, false, null), 1L, 0L));
        RootTelemetryConfigManager.getInstance().config = null;

        manager.clients.clear();
        // A connection wrapping a plain Object rather than the BaseClient gets no report.
        manager.clients.put(key, new ApiClientConnection(new Object()));
        assertNull(complete(new TaskResult(true, false, null), 1L, 0L));
    }

    @Test
    public void methodConfigFollowsIncludeExcludeAndLimitRules() {
        // A fresh configuration with only a cap of 3 applies to method 7, so it is returned as is.
        TelemetryConfiguration config = new TelemetryConfiguration();
        client.connectionInfo = new ConnectionInfo(config);
        config.maxInvocationsLogged = 3;
        assertSame(config, ClientStatusReporter.findMethodConfig(connection, client, 7));

        // The exclude list rejects the keys it lists, 7 here, while an unlisted key such as 6
        // still passes.
        config.excludedMethodKeys = new int[] {5, 7};
        assertNull(ClientStatusReporter.findMethodConfig(connection, client, 7));
        assertSame(config, ClientStatusReporter.findMethodConfig(connection, client, 6));

        // Once an include list exists it decides alone: 7 passes although it is still excluded,
        // and 6 is rejected because it is not listed.
        config.includedMethodKeys = new int[] {7};
        assertSame(config, ClientStatusReporter.findMethodConfig(connection, client, 7));
        assertNull(ClientStatusReporter.findMethodConfig(connection, client, 6));

        // Three logged invocations against a cap of 3 reject any further ones.
        connection.loggedInvocations = 3;
        assertNull(ClientStatusReporter.findMethodConfig(connection, client, 7));

        connection.loggedInvocations = 0;
        // With invocation telemetry off on the method config, method 7 is rejected whatever the
        // key lists say.
        config.invocationTelemetryEnabled = false;
        assertNull(ClientStatusReporter.findMethodConfig(connection, client, 7));
    }

    @Test
    public void rootConfigSetsBatchRulesAndTheMethodConfigOverridesThem() {
        // A root config replaces all three defaults with its own version, batch period and batch
        // size.
        RootTelemetryConfig root = new RootTelemetryConfig();
        root.batchPeriodMillis = 2000;
        root.maxInvocationsInBatch = 20;
        root.version = 3;
        RootTelemetryConfigManager.getInstance().config = root;

        complete(new TaskResult(true, false, null), 1L, 0L);
        assertEquals(3, reports.get(0).version);
        assertEquals(2000, reports.get(0).batchPeriodMillis);
        assertEquals(20, reports.get(0).maxInvocationsInBatch);

        // A matching method config overrides the batch size with its maxInvocationsLogged, 9. With
        // timing off, latency is -1 even though a start time is given.
        TelemetryConfiguration config = new TelemetryConfiguration();
        config.timingTelemetryEnabled = false;
        config.maxInvocationsLogged = 9;
        client.connectionInfo = new ConnectionInfo(config);
        MethodInvocation invocation = complete(new TaskResult(true, false, null), 1L, 0L);
        assertEquals(9, reports.get(0).maxInvocationsInBatch);
        assertEquals(-1, invocation.latencyMillis);

        // Once the client has a method config, excluding key 7 suppresses the report entirely
        // instead of falling back to the root rules.
        config.excludedMethodKeys = new int[] {7};
        assertNull(complete(new TaskResult(true, false, null), 1L, 0L));
        RootTelemetryConfigManager.getInstance().config = null;
    }
}
