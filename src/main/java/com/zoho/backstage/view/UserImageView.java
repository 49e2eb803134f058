package com.zoho.backstage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

/** A person's avatar image. */
public class UserImageView extends AppCompatImageView {
    public UserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows whose image this is: the person's name is its description. */
    public void setUserProfile(UserProfileEntity profile) {
        setContentDescription(profile == null ? null : (profile.name + " " + (profile.lastName != null ? profile.lastName : "")).trim());
    }
}
