package com.zoho.backstage.view;

import android.widget.TextView;

import com.zoho.backstage.model.onAir.ProfileMetas;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A person's profile card (avatar, name, designation). */
public class ProfileView extends FrameLayout {
    private TextView name;

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the person's name (and designation) on the card. */
    public void setProfileMeta(ProfileMetas profile) {
        if (name == null) {
            name = new TextView(getContext());
            addView(name);
        }
        name.setText(profile == null ? null : profile.designation == null ? profile.getName() : profile.getName() + ", " + profile.designation);
    }
}
