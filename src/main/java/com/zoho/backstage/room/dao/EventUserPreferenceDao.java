/*
 * Saves the user's meeting preference. Inserting one with an existing id overwrites the stored
 * duration and availability.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.zoho.backstage.room.entities.meeting.EventUserPreferenceEntity;

@Dao
public interface EventUserPreferenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EventUserPreferenceEntity preference);
}
