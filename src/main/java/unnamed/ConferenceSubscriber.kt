package unnamed

import android.view.SurfaceView

/**
 * Another member's published stream. It is pending until [start] subscribes to it; its picture
 * shows on [view] when one is set.
 */
class ConferenceSubscriber(val userId: Long, val streamType: StreamKind.Media) {
    /** Told when the stream's picture starts and stops. */
    interface Listener {
        fun onStreamStarted(subscriber: ConferenceSubscriber)
        fun onStreamStopped(subscriber: ConferenceSubscriber)
    }

    internal var pending = true
    internal var listener: Listener? = null

    var view: SurfaceView? = null
        set(value) {
            field = value
            if (!pending) ConferenceManager.showOn(this)
        }

    fun isPending(): Boolean = pending

    fun start() {
        if (!pending) return
        pending = false
        ConferenceManager.subscribe(this)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}

/** DispatchTask's name for a [ConferenceSubscriber]. */
typealias Subscriber = ConferenceSubscriber
