package unnamed;

import java.util.Hashtable;

/** Receives the session room's real-time messages ("id", "msg", "sId"). */
public interface WmsMessageListener {
    void sessionBasedWmsMessage(Hashtable<String, String> message);
}
