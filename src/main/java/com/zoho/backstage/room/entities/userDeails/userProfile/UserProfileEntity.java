package com.zoho.backstage.room.entities.userDeails.userProfile;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The signed-in user's profile in one event of one portal. */
@Entity(tableName = "user_profiles")
public class UserProfileEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String eventId;
    public String portalId;
    public String name;
    public String lastName;
    public String designation;
    public String company;
    /** The photo the user uploaded (its id at the server); null for none. */
    public String profileImage;

    public boolean hasUserUploadedImage() {
        return profileImage != null && !profileImage.isEmpty();
    }

    /** Without a photo of the user's own, an avatar stands in. */
    public boolean shouldLoadAvatar() {
        return !hasUserUploadedImage();
    }
}
