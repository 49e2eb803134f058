/*
 * Writes DirectChats rows. A row whose primary key already exists is deleted and replaced by the
 * new one.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.zoho.backstage.model.onAir.DirectChats;

@Dao
public interface DirectChatsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DirectChats chats);
}
