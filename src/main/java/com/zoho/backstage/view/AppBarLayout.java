package com.zoho.backstage.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's app bar (a Material AppBarLayout). */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
