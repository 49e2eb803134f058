package unnamed

/** The local member's place in an audio-bridge room. */
class AudioBridge {
    fun mute(onDone: (() -> Unit)?, onError: ((String) -> Unit)?) {
    }

    fun unmute(onDone: (() -> Unit)?, onError: ((String) -> Unit)?) {
    }
}
