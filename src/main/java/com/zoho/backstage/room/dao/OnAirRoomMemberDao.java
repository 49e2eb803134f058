/*
 * Stores the joined room's members, finds one by profile, user number or id, and removes members
 * by user. Room generates the abstract queries; findByUserId only forwards to getByUser and
 * returns its result, including null.
 */
package com.zoho.backstage.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;

import java.util.List;

/** The members of the joined room. */
@Dao
public abstract class OnAirRoomMemberDao {
    @Query("SELECT * FROM on_air_room_members")
    public abstract List<OnAirRoomMemberEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(OnAirRoomMemberEntity member);

    /**
     * LIMIT 1 returns a single member even if several rows share the profile. Which one is
     * returned then depends on SQLite's row order.
     */
    @Query("SELECT * FROM on_air_room_members WHERE profile = :profile LIMIT 1")
    public abstract OnAirRoomMemberEntity getByProfile(String profile);

    @Query("SELECT * FROM on_air_room_members WHERE user = :user LIMIT 1")
    public abstract OnAirRoomMemberEntity getByUser(long user);

    /** DispatchTask's name for getByUser. */
    public OnAirRoomMemberEntity findByUserId(long user) {
        return getByUser(user);
    }

    @Query("SELECT * FROM on_air_room_members WHERE id = :id")
    public abstract OnAirRoomMemberEntity getById(String id);

    /**
     * Removes every member row whose user column matches, not just the first.
     */
    @Query("DELETE FROM on_air_room_members WHERE user = :user")
    public abstract void deleteByUser(String user);
}
