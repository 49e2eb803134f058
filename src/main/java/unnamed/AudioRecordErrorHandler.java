package unnamed;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Hands microphone errors to the connection that started audio. */
public final class AudioRecordErrorHandler implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage) {
        PeerConnectionFactoryHolder.audioError("AudioRecord init error: " + errorMessage);
    }
}
