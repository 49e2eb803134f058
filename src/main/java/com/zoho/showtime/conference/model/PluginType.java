package com.zoho.showtime.conference.model;

/** The media server's plugin a room runs on. WebRtcConnection relies on this order. */
public enum PluginType {
    VIDEOROOM,
    AUDIOBRIDGE
}
