/*
 * Caches ProfileMetas rows keyed by id. insert overwrites an existing profile with the same id,
 * and getProfile returns null when the id is unknown.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.model.onAir.ProfileMetas;

/** Published event profiles by profile id. */
@Dao
public abstract class ProfileMetasDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ProfileMetas profile);

    @Query("SELECT * FROM profile_metas WHERE id = :profileId")
    public abstract ProfileMetas getProfile(String profileId);

    /** DispatchTask's name for getProfile. */
    public ProfileMetas findByProfile(String profileId) {
        // Gives the same result as getProfile, including null for an unknown id.
        return getProfile(profileId);
    }
}
