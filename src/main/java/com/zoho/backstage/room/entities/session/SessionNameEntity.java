/*
 * Keyed by sessionId, so session_names holds one name per session and a new insert for it replaces
 * the old one.
 */
package com.zoho.backstage.room.entities.session;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The display name of a session. */
@Entity(tableName = "session_names")
public class SessionNameEntity {
    @PrimaryKey
    @NonNull
    public String sessionId;
    public String name;
}
