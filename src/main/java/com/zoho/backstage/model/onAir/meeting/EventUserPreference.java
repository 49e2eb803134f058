package com.zoho.backstage.model.onAir.meeting;

import com.zoho.backstage.room.entities.meeting.EventUserPreferenceEntity;

/** The user's meeting preference (#129's eventUserPreferenceId, duration, isAvailable) as a message carries it. */
public class EventUserPreference {
    public String id;
    public int duration;
    public boolean isAvailable;

    /** The row kept for this preference. */
    public EventUserPreferenceEntity transform() {
        EventUserPreferenceEntity preference = new EventUserPreferenceEntity();
        preference.id = id;
        preference.duration = duration;
        preference.isAvailable = isAvailable;
        return preference;
    }
}
