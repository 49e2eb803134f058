package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

/** The join details of the room the user is in (one row while in a room). */
@Dao
public interface JoinSessionDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JoinSessionDetailsResponse details);

    @Query("DELETE FROM join_session_details")
    void clear();

    @Query("SELECT * FROM join_session_details LIMIT 1")
    JoinSessionDetailsResponse getJoinSessionDetails();
}
