/*
 * WebRTC audio device callbacks for the microphone starting and stopping, each logged at info
 * level under the tag AudioRecord.
 */
package unnamed;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Logs when the microphone starts and stops. */
public final class AudioRecordStateHandler implements JavaAudioDeviceModule.AudioRecordStateCallback {
    @Override
    public void onWebRtcAudioRecordStart() {
        // Uses the global switch, so turning ConferenceLogger.enabled off silences both messages.
        ConferenceLogger.Companion.info("AudioRecord", "microphone started", ConferenceLogger.enabled);
    }

    @Override
    public void onWebRtcAudioRecordStop() {
        ConferenceLogger.Companion.info("AudioRecord", "microphone stopped", ConferenceLogger.enabled);
    }
}
