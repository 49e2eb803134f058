package unnamed

/** A member's audio in an audio-bridge room; one per member (equal by user id). */
data class AudioStream(val userId: Long) {
    var muted = false
}
