/*
 * A row of sessions keyed by the session id alone. A later insert with the same id replaces the
 * row whatever its eventId, sessionType or trackId.
 */
package com.zoho.backstage.room.entities.session;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An agenda session of an event. */
@Entity(tableName = "sessions")
public class SessionEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String eventId;
    public int sessionType;
    public String trackId;
}
