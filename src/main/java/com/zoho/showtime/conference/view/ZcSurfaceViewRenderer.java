package com.zoho.showtime.conference.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The conference's video renderer view. */
public class ZcSurfaceViewRenderer extends SurfaceView {
    public ZcSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableZoomGesture(boolean enable) {
    }
}
