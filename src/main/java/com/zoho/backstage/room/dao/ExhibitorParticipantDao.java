/*
 * Stores exhibitor participants and replaces a row with the same primary key. getParticipant must
 * match both exhibitor and profile, and through LIMIT 1 it returns one match, or null when none
 * exists.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant;

@Dao
public interface ExhibitorParticipantDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExhibitorParticipant participant);

    @Query("SELECT * FROM exhibitor_participants WHERE exhibitor = :exhibitorId AND profile = :profileId LIMIT 1")
    ExhibitorParticipant getParticipant(String exhibitorId, String profileId);
}
