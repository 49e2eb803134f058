package com.zoho.showtime.conference.model.response;

/** The media server asks for audio capped at a bandwidth (bps). */
public class FallbackAudioOptimizationEvent {
    public int bandwidth;
}
