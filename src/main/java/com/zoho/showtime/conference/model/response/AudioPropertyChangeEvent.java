package com.zoho.showtime.conference.model.response;

/** The media server mutes or unmutes a member's audio. */
public class AudioPropertyChangeEvent {
    public boolean isPublish;
    public boolean isEnable;

    @Override
    public String toString() {
        return "AudioPropertyChangeEvent(isPublish=" + isPublish + ", isEnable=" + isEnable + ")";
    }
}
