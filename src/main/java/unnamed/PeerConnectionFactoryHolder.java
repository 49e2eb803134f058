package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import kotlin.jvm.functions.Function1;

/** The one peer-connection factory all media connections share, and their open connections. */
public final class PeerConnectionFactoryHolder {
    public static final PeerConnectionFactoryHolder INSTANCE = new PeerConnectionFactoryHolder();
    public static PeerConnectionFactory FACTORY;
    public static final Map<Long, PeerConnection> CONNECTIONS = new LinkedHashMap<>();
    /** Told of audio device errors; the connection that last started audio sets it. */
    public static Function1<ConnectionError, ?> ERROR_LISTENER;

    private PeerConnectionFactoryHolder() {
    }

    public PeerConnectionFactory getFactory() {
        return FACTORY;
    }

    static void audioError(String message) {
        Function1<ConnectionError, ?> listener = ERROR_LISTENER;
        if (listener != null) {
            listener.invoke(new ConnectionError(message));
        }
    }
}
