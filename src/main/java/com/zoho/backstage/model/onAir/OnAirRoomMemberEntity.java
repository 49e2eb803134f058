/*
 * A stored row for one member of the joined room, keyed by a non-null id. Room builds rows through
 * the no-argument constructor, since the full one is marked @Ignore; that one fills every column
 * in declaration order. getUserId turns the user string into a number.
 */
package com.zoho.backstage.model.onAir;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A member of the joined room (from the members call or a member-joined message). */
@Entity(tableName = "on_air_room_members")
public class OnAirRoomMemberEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String profile;
    public String ruId;
    public String createdTime;
    public String lastModifiedTime;
    public boolean isPinned;
    public String createdBy;
    public String user;
    public int confRole;
    public boolean isHandRaised;
    public String roomRun;
    /**
     * Boxed, unlike the other flags, so it can hold null as well as true or false.
     */
    public Boolean isActive;

    public OnAirRoomMemberEntity() {
    }

    @Ignore
    public OnAirRoomMemberEntity(@NonNull String id, String profile, String ruId, String createdTime,
            String lastModifiedTime, boolean isPinned, String createdBy, String user, int confRole,
            boolean isHandRaised, String roomRun, Boolean isActive) {
        this.id = id;
        this.profile = profile;
        this.ruId = ruId;
        this.createdTime = createdTime;
        this.lastModifiedTime = lastModifiedTime;
        this.isPinned = isPinned;
        this.createdBy = createdBy;
        this.user = user;
        this.confRole = confRole;
        this.isHandRaised = isHandRaised;
        this.roomRun = roomRun;
        this.isActive = isActive;
    }

    public String getProfile() {
        return profile;
    }

    public int getConfRole() {
        return confRole;
    }

    /** The member's conference user id (user, as a number; 0 when not known). */
    public long getUserId() {
        // For example, user "4021" gives 4021, and null or "" gives 0; text that isn't a whole
        // number makes Long.parseLong throw NumberFormatException.
        return user == null || user.isEmpty() ? 0 : Long.parseLong(user);
    }
}
