package unnamed

import android.os.Handler
import android.os.Looper
import java.util.Hashtable

/**
 * The room's real-time message channel: observers registered under a key get each message on the
 * main thread. A message's "scope" says which of the room's handlers takes it: "session" (the
 * default), "event", "exhibitor", "profile", "networkTable" or "custom" (then "msg" is the text).
 */
object WmsEventBus : MessageBus<WmsMessageObserver>(WmsMessageObserver::onMessage)

/** The chat side of the channel: event-wide messages (appointments, settings, direct chats). */
object ChatEventBus : MessageBus<ChatMessageObserver>(ChatMessageObserver::onMessage)

/** Observers registered under a key (a new one replaces the last) get each posted message on the main thread. */
open class MessageBus<T>(private val deliver: (T, Hashtable<String, String>) -> Unit) {
    private val observers = LinkedHashMap<String, T>()

    fun register(key: String, observer: T) {
        synchronized(observers) { observers[key] = observer }
        WmsChannel.open()
    }

    fun post(message: Hashtable<String, String>) {
        val targets = synchronized(observers) { observers.values.toList() }
        Handler(Looper.getMainLooper()).post { targets.forEach { deliver(it, message) } }
    }
}

/** Hands a room message to the listener's handler for its scope. */
class WmsMessageObserver(private val listener: WmsMessageListener) {
    fun onMessage(message: Hashtable<String, String>) {
        when (message["scope"]) {
            "event" -> listener.eventBasedChatMessages(message)
            "exhibitor" -> listener.exhibitorBasedWmsMessage(message)
            "profile" -> listener.sessionPublishProfile(message)
            "networkTable" -> listener.networkTableUpdate(message)
            "custom" -> listener.wmsCustomMessage(message["msg"] ?: "")
            else -> listener.sessionBasedWmsMessage(message)
        }
    }
}

/** Hands an event-wide message to the listener. */
class ChatMessageObserver(private val listener: WmsMessageListener) {
    fun onMessage(message: Hashtable<String, String>) {
        listener.eventBasedChatMessages(message)
    }
}
