package com.zoho.backstage.model.eventDetails.networkResponse;

import com.google.gson.JsonObject;

/**
 * The site details (#1 getSiteDetails) after EventDetailsResponseDeserializer has put the first
 * element of each plural array under its singular key. The loaded one is kept for the screens.
 */
public class EventDetailsResponse {
    private static EventDetailsResponse instance;

    public Event event;
    public Portal portal;
    public JsonObject eventMeta;
    public JsonObject liveEvent;
    public JsonObject eventSocialHandle;
    public JsonObject sponsorshipSetting;
    public JsonObject webinar;

    public static EventDetailsResponse getInstance() {
        return instance;
    }

    public static void setInstance(EventDetailsResponse details) {
        instance = details;
    }

    public static class Event {
        public String id;
    }

    public static class Portal {
        public String id;
    }
}
