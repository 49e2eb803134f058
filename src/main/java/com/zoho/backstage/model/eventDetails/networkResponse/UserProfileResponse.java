package com.zoho.backstage.model.eventDetails.networkResponse;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

/** A Gson model: the user's profile as the server keeps it. */
public class UserProfileResponse {
    public UserProfileEntity userProfile;
}
