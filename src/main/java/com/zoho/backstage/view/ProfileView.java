package com.zoho.backstage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A person's profile card (avatar, name, designation). */
public class ProfileView extends FrameLayout {
    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
