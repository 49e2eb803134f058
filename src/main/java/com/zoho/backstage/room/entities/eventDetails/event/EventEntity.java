package com.zoho.backstage.room.entities.eventDetails.event;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A kept event: its dates and the session mode of its rooms. */
@Entity(tableName = "events")
public class EventEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String startDate;
    public String endDate;
    public int sessionMode;
}
