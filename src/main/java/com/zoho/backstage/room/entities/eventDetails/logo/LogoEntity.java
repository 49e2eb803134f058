/*
 * A row of event_logos. eventId is the key, so each event holds at most one logo url.
 */
package com.zoho.backstage.room.entities.eventDetails.logo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An event's logo image. */
@Entity(tableName = "event_logos")
public class LogoEntity {
    @PrimaryKey
    @NonNull
    public String eventId;
    public String url;
}
