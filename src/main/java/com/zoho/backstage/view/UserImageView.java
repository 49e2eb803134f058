package com.zoho.backstage.view;

import android.graphics.drawable.Drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

/** A person's avatar image. */
public class UserImageView extends AppCompatImageView {
    public UserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The image shown while the person has no photo. */
    public void setFallbackDrawable(Drawable drawable) {
        if (getDrawable() == null) {
            setImageDrawable(drawable);
        }
    }

    /** Shows whose image this is: the person's name is its description. */
    public void setUserProfile(UserProfileEntity profile) {
        setContentDescription(profile == null ? null : (profile.name + " " + (profile.lastName != null ? profile.lastName : "")).trim());
    }
}
