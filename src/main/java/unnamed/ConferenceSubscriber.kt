package unnamed

/** Another member's published stream that this member receives. */
class ConferenceSubscriber(val userId: Long, val streamType: StreamKind.Media) {
    /** Told when the stream's picture starts and stops. */
    interface Listener {
        fun onStreamStarted(subscriber: ConferenceSubscriber)
        fun onStreamStopped(subscriber: ConferenceSubscriber)
    }

    internal var pending = true
    internal var listener: Listener? = null

    fun isPending(): Boolean = pending

    fun start() {
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}

/** DispatchTask's name for a [ConferenceSubscriber]. */
typealias Subscriber = ConferenceSubscriber
