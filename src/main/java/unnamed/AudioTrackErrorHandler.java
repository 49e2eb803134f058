package unnamed;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Takes playout errors; the audio device reports none here. */
public final class AudioTrackErrorHandler implements JavaAudioDeviceModule.AudioTrackErrorCallback {
}
