package unnamed

/** The local member's own published stream. */
class ConferencePublisher {
    internal var audioOn = false
    internal var videoOn = false

    fun isVideoOn(): Boolean = videoOn

    fun isAudioOn(): Boolean = audioOn
}
