/*
 * Holds one WebSocket to the media server. request stamps the "janus" type, a transaction and the
 * session and handle ids onto the fields, and keeps the reply callback under that transaction.
 * Socket callbacks are posted to the main looper, where receive hands replies to their callbacks
 * and other non-ack messages to onEvent. A failure or close reports onLost once.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A session with the media server over its WebSocket. Requests carry a transaction; their
 * replies, and the server's events, are handed on on the main thread.
 */
class SocketSession internal constructor(
    url: String,
    private val onEvent: (SocketSession, JsonObject) -> Unit,
    private val onLost: (SocketSession) -> Unit
) {
    /**
     * Stays 0 until the owner sets it, and while it is 0 requests carry no session_id.
     */
    internal var id = 0L
    private val main = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, (JsonObject) -> Unit>()
    private var transactions = 0
    private var closed = false
    private val socket: WebSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            main.post { receive(message) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            main.post { lost() }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            main.post { lost() }
        }
    })

    private fun receive(message: JsonObject) {
        if (closed) return
        val janus = message.get("janus")?.asString
        // An ack leaves the callback waiting: for transaction "t3", the ack is dropped, and the
        // later reply runs the callback and removes it. A reply with no pending callback goes to
        // onEvent.
        val callback = message.get("transaction")?.takeIf { janus != "ack" && !it.isJsonNull }?.let { pending.remove(it.asString) }
        if (callback != null) callback(message) else if (janus != "ack") onEvent(this, message)
    }

    private fun lost() {
        if (closed) return
        closed = true
        onLost(this)
    }

    /** Sends {"janus": janus, ...fields} with the session id and a transaction; onReply gets the reply. */
    internal fun request(janus: String, fields: JsonObject = JsonObject(), handleId: Long = 0, onReply: ((JsonObject) -> Unit)? = null) {
        if (closed) return
        // Pre-increment, so the first transaction is "t1".
        val transaction = "t" + ++transactions
        fields.addProperty("janus", janus)
        fields.addProperty("transaction", transaction)
        if (id != 0L) fields.addProperty("session_id", id)
        if (handleId != 0L) fields.addProperty("handle_id", handleId)
        if (onReply != null) pending[transaction] = onReply
        socket.send(fields.toString())
    }

    internal fun close() {
        if (closed) return
        // Set here, so the onClosed that follows finds lost() already done and onLost is not
        // called.
        closed = true
        pending.clear()
        socket.close(1000, "leave")
    }

    private companion object {
        val client = OkHttpClient()
    }
}
