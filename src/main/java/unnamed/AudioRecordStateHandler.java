package unnamed;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Logs when the microphone starts and stops. */
public final class AudioRecordStateHandler implements JavaAudioDeviceModule.AudioRecordStateCallback {
    @Override
    public void onWebRtcAudioRecordStart() {
        Logger2.Companion.info("AudioRecord", "microphone started", Logger2.enabled);
    }

    @Override
    public void onWebRtcAudioRecordStop() {
        Logger2.Companion.info("AudioRecord", "microphone stopped", Logger2.enabled);
    }
}
