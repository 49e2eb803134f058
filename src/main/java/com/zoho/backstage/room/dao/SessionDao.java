/*
 * Stores agenda sessions by id. getSession also requires the row's eventId to match, so a known
 * session id paired with another event's id yields null. getSessionById ignores the event.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.session.SessionEntity;

@Dao
public interface SessionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SessionEntity session);

    @Query("SELECT * FROM sessions WHERE id = :sessionId AND eventId = :eventId")
    SessionEntity getSession(String sessionId, String eventId);

    @Query("SELECT * FROM sessions WHERE id = :sessionId")
    SessionEntity getSessionById(String sessionId);
}
