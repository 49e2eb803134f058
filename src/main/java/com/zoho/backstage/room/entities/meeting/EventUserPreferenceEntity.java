/*
 * A row of event_user_preferences keyed by id, holding a duration and an availability flag that
 * Room stores as an integer column.
 */
package com.zoho.backstage.room.entities.meeting;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The kept meeting preference of the user. */
@Entity(tableName = "event_user_preferences")
public class EventUserPreferenceEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public int duration;
    public boolean isAvailable;
}
