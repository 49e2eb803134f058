package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * The open screen that gets the session room's messages, and Kotlin helpers. An instance logs
 * when audio playout starts and stops.
 */
public final class JoinUtilsKt implements JavaAudioDeviceModule.AudioTrackStateCallback {
    public static WmsMessageListener currentListener;

    public JoinUtilsKt() {
    }

    @Override
    public void onWebRtcAudioTrackStart() {
        ConferenceLogger.Companion.info("AudioTrack", "playout started", ConferenceLogger.enabled);
    }

    @Override
    public void onWebRtcAudioTrackStop() {
        ConferenceLogger.Companion.info("AudioTrack", "playout stopped", ConferenceLogger.enabled);
    }

    public static List<String> listOf(String first, String second) {
        return CollectionsKt.listOf(first, second);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
