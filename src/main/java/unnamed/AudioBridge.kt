package unnamed

/** The local member's microphone in an audio-bridge room (see [ConferenceManager.startAudio]). */
class AudioBridge {
    fun mute(onDone: (() -> Unit)?, onError: ((String) -> Unit)?) {
        ConferenceManager.setMuted(true, onDone, onError)
    }

    fun unmute(onDone: (() -> Unit)?, onError: ((String) -> Unit)?) {
        ConferenceManager.setMuted(false, onDone, onError)
    }
}
