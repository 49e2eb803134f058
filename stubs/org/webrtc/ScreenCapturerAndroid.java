// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the screen capturer, given
// the screen-capture permission's result.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid extends FrameCapturer {
    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        super(true);
    }
}
