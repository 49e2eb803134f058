package com.zoho.backstage.model.eventDetails.networkResponse;

import com.google.gson.JsonObject;
import com.zoho.backstage.model.site.Languages;

import java.util.List;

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
    public List<Languages> languages;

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
