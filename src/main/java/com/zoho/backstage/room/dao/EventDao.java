package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;

@Dao
public interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EventEntity event);

    @Query("SELECT * FROM events WHERE id = :eventId")
    EventEntity getEvent(String eventId);

    @Query("SELECT sessionMode FROM events WHERE id = :eventId")
    int getSessionMode(String eventId);
}
