/*
 * Stores events by id and reads them back whole or reads only their sessionMode. It also flags
 * portal_event_metas rows as synced for a list of event ids.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;

@Dao
public interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EventEntity event);

    @Query("SELECT * FROM events WHERE id = :eventId")
    EventEntity getEvent(String eventId);

    /**
     * Reads a single int column. With no matching event, Room returns 0 rather than null.
     */
    @Query("SELECT sessionMode FROM events WHERE id = :eventId")
    int getSessionMode(String eventId);

    /** Marks the events as synced in the portal's event list. */
    @Query("UPDATE portal_event_metas SET synced = 1 WHERE eventId IN (:eventIds)")
    void syncIds(List<String> eventIds);
}
