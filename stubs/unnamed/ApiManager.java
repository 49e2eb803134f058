package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play services' GoogleApiManager (not served by Maven Central): its clients, handler and telemetry switch. */
public class ApiManager {
    public final Map<ApiKey, ApiClientConnection> clients = new HashMap<>();
    public final Handler handler;
    public boolean telemetryEnabled = true;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }

    public boolean isTelemetryEnabled() {
        return telemetryEnabled;
    }
}
