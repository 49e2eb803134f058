package com.zoho.backstage.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The app's tab strip (a Material TabLayout). */
public class CustomTablayout extends TabLayout {
    public CustomTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
