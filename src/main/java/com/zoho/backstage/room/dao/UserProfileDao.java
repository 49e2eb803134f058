/*
 * Holds the user's profiles keyed by id. getProfile returns the first profile for an event and
 * portal pair, or null when that pair has none.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

@Dao
public interface UserProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserProfileEntity profile);

    @Query("SELECT * FROM user_profiles WHERE eventId = :eventId AND portalId = :portalId LIMIT 1")
    UserProfileEntity getProfile(String eventId, String portalId);
}
