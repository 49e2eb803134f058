package com.zoho.backstage.room.entities.portalEventMeta;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An event of the portal as the event list keeps it; synced once its details are stored. */
@Entity(tableName = "portal_event_metas")
public class PortalEventMetaEntity {
    @PrimaryKey
    @NonNull
    public String eventId = "";
    public String name;
    public boolean synced;

    public String getEventId() {
        return eventId;
    }
}
