/*
 * Maps a session id to its display name. getSessionName reads only the name column and returns
 * null when the session has no stored name.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.room.entities.session.SessionNameEntity;

@Dao
public interface SessionNameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SessionNameEntity name);

    @Query("SELECT name FROM session_names WHERE sessionId = :sessionId")
    String getSessionName(String sessionId);
}
