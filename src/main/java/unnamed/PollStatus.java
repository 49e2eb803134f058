package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Process-wide values of the current portal and session room. */
public final class PollStatus {
    /** A poll's state once it is closed (OnAirRoomPolls.state). */
    public static final Integer CLOSED = 2;

    public static String portalHost;
    public static String activeRoomId;
    /** The portal's domain is hostPrefix.hostName.com. */
    public static String hostPrefix;
    public static String hostName;
    /** Event-site script URLs (.../community/assets/name) kept in the app's files as name. */
    public static final Set<String> cachedAssetUrls = ConcurrentHashMap.newKeySet();

    private PollStatus() {
    }
}
