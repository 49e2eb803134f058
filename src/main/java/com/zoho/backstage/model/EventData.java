/*
 * Holds the current event's link details in one static instance: key, scheme, host, ids, fragment,
 * top-level domain, URLs and extra query parameters. The nested Builder is the usual way to
 * replace that instance. Constructing a Builder drops the current instance, and build validates,
 * installs a new one and hands the deep-linked URL and extra params to EventCache. getInstance
 * lazily creates an empty instance when none exists, while getCurrentInstance returns whatever is
 * stored, possibly null. Callers should fetch the instance again rather than keep a reference,
 * because build swaps in a new object.
 */
package com.zoho.backstage.model;

import java.util.HashMap;
import java.util.Locale;

import unnamed.EventCache;

public class EventData {
    /**
     * Shared current value; it is null after clearInstance, after any Builder is constructed, and
     * before the first getInstance or build.
     */
    private static EventData instance = null;
    private String key = "";
    private String host = "";
    private String eventId = "";
    private String portalId = "";
    private String fragment = "";
    private String scheme = "";
    private String deepLinkedUrl = "";
    private String eventUrl = "";
    private String tld = "in";

    /**
     * Only getInstance guarantees a map here; an instance built without setExtraParams holds null,
     * and clearExtraParams then throws NullPointerException.
     */
    private HashMap<String, String> extraParams;

    private EventData() {
    }

    /**
     * Creating the empty instance also clears EventCache.cache, so the cache is wiped only when
     * the instance goes from null to lazily created, not on every call.
     */
    public static EventData getInstance() {
        if (instance == null) {
            instance = new EventData();
            instance.extraParams = new HashMap<>();
            EventCache.cache.clear();
        }
        return instance;
    }

    /**
     * Copies every field, including tld and eventUrl, into a fresh Builder so that one value can
     * be changed and the data rebuilt. The extraParams map is passed by reference, so the rebuilt
     * instance shares it with this one. Because the Builder constructor calls clearInstance, the
     * static instance stays null from this call until build runs.
     */
    public Builder newBuilder() {
        return new Builder()
                .setKey(key)
                .setScheme(scheme)
                .setHost(host)
                .setEventId(eventId)
                .setPortalId(portalId)
                .setFragment(fragment)
                .setTLD(tld)
                .setDeepLinkedUrl(deepLinkedUrl)
                .setEventUrl(eventUrl)
                .setExtraParams(extraParams);
    }

    @Override
    public String toString() {
        return "EventData{" +
                "key='" + key + '\'' +
                ", scheme='" + scheme + '\'' +
                ", host='" + host + '\'' +
                ", eventId='" + eventId + '\'' +
                ", portalId='" + portalId + '\'' +
                ", fragment='" + fragment + '\'' +
                ", deepLinkedUrl='" + deepLinkedUrl + '\'' +
                ", eventUrl='" + eventUrl + '\'' +
                ", extraParams=" + extraParams +
                '}';
    }

    public EventData(String key, String scheme,String host, String eventId, String portalId, String fragment, String tld, String deepLinkedUrl, HashMap<String, String> extraParams, String eventUrl) {
        this.key = key;
        this.host = host;
        this.eventId = eventId;
        this.portalId = portalId;
        this.fragment = fragment;
        this.tld = tld;
        this.deepLinkedUrl = deepLinkedUrl;
        this.extraParams = extraParams;
        this.eventUrl = eventUrl;
        this.scheme = scheme;
    }

    public static EventData getCurrentInstance() {
        return instance;
    }

    public static void setInstance(EventData instance) {
        EventData.instance = instance;
    }

    /**
     * Requires a current instance; with none set, this throws NullPointerException.
     */
    public static void clearFragment() {
        EventData.instance.setFragment("");
    }

    public static void clearInstance() {
        EventData.instance = null;
    }

    private void setEventId(String eventId) {
        this.eventId = eventId;
    }

    private void setHost(String host) {
        this.host = host;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    private void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Empties the map in place, which also affects any other instance or builder holding the same
     * map.
     */
    public void clearExtraParams() {
        extraParams.clear();
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers show up in this
     * instance.
     */
    public HashMap<String,String> getExtraParams() {
        return extraParams;
    }

    public String getFragment() {
        return fragment;
    }

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getScheme() {
        return scheme;
    }

    public String getTld() {
        return tld;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public void setTld(String tld) {
        this.tld = tld;
    }

    /**
     * Starts with empty strings and tld "in"; every setter returns this for chaining.
     */
    public static class Builder {
        private String key = "";
        private String host = "";
        private String eventId = "";
        private String portalId = "";
        private String fragment = "";
        private String tld = "in";
        private String deepLinkedUrl = "";
        private String eventUrl = "";
        private HashMap<String,String> extraParams;
        private String scheme = "";

        public Builder() {
            // Side effect: the current EventData is dropped as soon as a Builder exists, even if
            // build is never called.
            EventData.clearInstance();
        }

        private static void checkVars(String key, String scheme, String host, String eventId, String portalId) {
            // only scheme and host are mandatory
            if ((scheme == null || scheme.isEmpty())) throwException("scheme");
            if (host == null || host.isEmpty()) throwException("host");
        }

        private static void throwException(String var) {
            throw new IllegalArgumentException(var + " cannot be empty");
        }

        /**
         * Always validates, and uses the key argument instead of any key set on the builder. For
         * example, setKey("a").build("b") yields key "b", and an empty host throws
         * IllegalArgumentException "host cannot be empty" whatever the key.
         */
        public EventData build(String key) {
            checkVars(key, scheme, host, eventId, portalId);
            EventData.clearInstance();
            EventData.setInstance(new EventData(key, scheme,host, eventId, portalId, fragment, tld, deepLinkedUrl, extraParams, eventUrl));
            // Caching happens only after the new instance is installed; a validation failure above
            // leaves the instance null and the cache untouched.
            EventCache.store(deepLinkedUrl, extraParams);
            return EventData.getCurrentInstance();
        }

        public Builder setTLD(String tld) {
            if (tld != null) {
                // Lowercasing with Locale.ROOT makes the result independent of the device locale.
                // "US" becomes "us" and is then stored as "com", while "IN" is stored as "in". A
                // null tld is stored as null and replaces the default.
                tld = tld.toLowerCase(Locale.ROOT);
                if ("us".equals(tld))
                    this.tld = "com";
                else
                    this.tld = tld;
            }else {
                this.tld = tld;
            }
            return this;
        }

        /**
         * Validates only when the builder's key is non-empty, so a keyless builder with empty
         * scheme and host still builds. With key "k" and an empty scheme, it throws "scheme cannot
         * be empty".
         */
        public EventData build() {
            if (key != null && !key.isEmpty()) checkVars(key, scheme, host, eventId, portalId);
            EventData.clearInstance();
            EventData.setInstance(new EventData(key, scheme,host, eventId, portalId, fragment, tld, deepLinkedUrl, extraParams, eventUrl));
            EventCache.store(deepLinkedUrl, extraParams);
            return EventData.getCurrentInstance();
        }

        public Builder setDeepLinkedUrl(String deepLinkedUrl) {
            this.deepLinkedUrl = deepLinkedUrl;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setEventUrl(String eventUrl) {
            this.eventUrl = eventUrl;
            return this;
        }

        public Builder setExtraParams(HashMap<String,String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public Builder setFragment(String fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setPortalId(String portalId) {
            this.portalId = portalId;
            return this;
        }

        public Builder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }
    }
}
