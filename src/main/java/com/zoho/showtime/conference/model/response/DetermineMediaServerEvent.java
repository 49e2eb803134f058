package com.zoho.showtime.conference.model.response;

/** Which media server plugin a room runs on, and its media settings. */
public class DetermineMediaServerEvent {
    public static class MediaConfig {
        public GumConstraints gumConstraints;
    }

    public String plugin;
    public MediaConfig mediaConfig;
}
