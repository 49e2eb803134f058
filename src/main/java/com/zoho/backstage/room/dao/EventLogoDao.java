/*
 * Keeps one logo row per event. insert replaces any logo already stored for the same eventId, and
 * getLogo returns null when the event has none.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.eventDetails.logo.LogoEntity;

@Dao
public interface EventLogoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LogoEntity logo);

    @Query("SELECT * FROM event_logos WHERE eventId = :eventId")
    LogoEntity getLogo(String eventId);
}
