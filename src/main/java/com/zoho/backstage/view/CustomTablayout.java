package com.zoho.backstage.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import com.google.android.material.tabs.TabLayout;

/** The app's tab strip (a Material TabLayout). */
public class CustomTablayout extends TabLayout {
    public CustomTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds one tab per text, in order. */
    public void setTabText(List<String> texts) {
        for (String text : texts) {
            addTab(newTab().setText(text));
        }
    }
}
