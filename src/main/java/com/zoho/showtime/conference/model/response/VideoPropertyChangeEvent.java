package com.zoho.showtime.conference.model.response;

/** The media server enables or disables a member's published (or received) video. */
public class VideoPropertyChangeEvent {
    public boolean isPublish;
    public boolean isEnable;

    @Override
    public String toString() {
        return "VideoPropertyChangeEvent(isPublish=" + isPublish + ", isEnable=" + isEnable + ")";
    }
}
