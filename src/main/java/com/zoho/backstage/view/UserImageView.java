package com.zoho.backstage.view;

import android.graphics.drawable.Drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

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
}
