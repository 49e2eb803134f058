// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the capture device. There is
// no camera or screen here: on startCapture it gives its observer one frame of the asked size.
package org.webrtc;

import android.content.Context;

class FrameCapturer implements CameraVideoCapturer {
    private final boolean screencast;
    private CapturerObserver observer;
    private boolean capturing;
    private boolean disposed;

    FrameCapturer(boolean screencast) {
        this.screencast = screencast;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (observer == null || disposed) throw new IllegalStateException("Capturer not initialized.");
        capturing = true;
        observer.onCapturerStarted(true);
        observer.onFrameCaptured(new VideoFrame(width, height, 0));
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if (capturing) observer.onCapturerStopped();
        capturing = false;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isScreencast() {
        return screencast;
    }
}
