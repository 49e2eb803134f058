// Stand-in for org.webrtc.SurfaceViewRenderer (Google's WebRTC, served by no registry here): the
// view class, as layouts declare it.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
