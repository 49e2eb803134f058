package com.zoho.backstage.room.entities.onair;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The current user's membership of the room just joined (session, booth, table or meeting), as
 * the server sends it and as it is kept. rDet is "roomRunId&status[&...]".
 */
@Entity(tableName = "join_session_details")
public class JoinSessionDetailsResponse {
    @PrimaryKey
    @NonNull
    public String id;
    public String moduleId;
    public String profile;
    public String ruId;
    public int confRole;
    public String rDet;
    public int allowedAccess;
    public int audioState;
    public int videoState;
    public int requestedAccess;

    public String getId() {
        return id;
    }

    public String getProfile() {
        return profile;
    }

    public String getRDet() {
        return rDet;
    }

    public int getAllowedAccess() {
        return allowedAccess;
    }

    public int getAudioState() {
        return audioState;
    }

    public int getVideoState() {
        return videoState;
    }
}
