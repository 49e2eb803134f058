// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the audio device module.
// There is no microphone or speaker: recording starts when a peer connection sends a local audio
// track, and fails, as on a device, when the app lacks the RECORD_AUDIO permission.
package org.webrtc.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
    }

    public interface AudioRecordStateCallback {
        void onWebRtcAudioRecordStart();

        void onWebRtcAudioRecordStop();
    }

    public interface AudioTrackStateCallback {
        void onWebRtcAudioTrackStart();

        void onWebRtcAudioTrackStop();
    }

    public static class Builder {
        private final Context context;
        private AudioRecordErrorCallback recordErrorCallback;
        private AudioRecordStateCallback recordStateCallback;
        private AudioTrackStateCallback trackStateCallback;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean useHardwareAcousticEchoCanceler) {
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean useHardwareNoiseSuppressor) {
            return this;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            recordErrorCallback = callback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            return this;
        }

        public Builder setAudioRecordStateCallback(AudioRecordStateCallback callback) {
            recordStateCallback = callback;
            return this;
        }

        public Builder setAudioTrackStateCallback(AudioTrackStateCallback callback) {
            trackStateCallback = callback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    private final Builder settings;
    private int recording;
    private int playing;

    private JavaAudioDeviceModule(Builder settings) {
        this.settings = settings;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** A peer connection starts or stops sending a local audio track. */
    public boolean recording(boolean start) {
        if (start && settings.context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (settings.recordErrorCallback != null) settings.recordErrorCallback.onWebRtcAudioRecordInitError("RECORD_AUDIO permission is missing");
            return false;
        }
        recording += start ? 1 : -1;
        if (settings.recordStateCallback != null && start && recording == 1) settings.recordStateCallback.onWebRtcAudioRecordStart();
        if (settings.recordStateCallback != null && !start && recording == 0) settings.recordStateCallback.onWebRtcAudioRecordStop();
        return true;
    }

    /** A peer connection starts or stops playing a remote audio track. */
    public void playing(boolean start) {
        playing += start ? 1 : -1;
        if (settings.trackStateCallback == null) return;
        if (start && playing == 1) settings.trackStateCallback.onWebRtcAudioTrackStart();
        if (!start && playing == 0) settings.trackStateCallback.onWebRtcAudioTrackStop();
    }
}
