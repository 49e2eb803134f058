package unnamed;

import java.util.HashMap;

/**
 * The current event's link data: its deep link under "deepLinkedUrl" and the link's extra
 * parameters. EventData stores here on every build and clears it when it makes a fresh instance.
 */
public final class EventCache {
    public static final HashMap<String, String> cache = new HashMap<>();

    private EventCache() {
    }

    public static void store(String deepLinkedUrl, HashMap<String, String> extraParams) {
        cache.put("deepLinkedUrl", deepLinkedUrl);
        if (extraParams != null) {
            cache.putAll(extraParams);
        }
    }
}
