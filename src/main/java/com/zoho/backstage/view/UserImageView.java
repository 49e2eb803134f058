package com.zoho.backstage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A person's avatar image. */
public class UserImageView extends AppCompatImageView {
    public UserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
