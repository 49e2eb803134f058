package com.zoho.backstage.model.web.siteCacheData;

/** The event site's details as the app keeps them: data holds the event's settings. */
public class SiteCacheData {
    public Data data;

    public static class Data {
        /** The event admits signed-in users only. */
        public Boolean isPrivateEvent;
    }
}
