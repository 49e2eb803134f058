package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Hashtable
import java.util.concurrent.TimeUnit

/**
 * The app's end of the room's real-time channel (WMS): it long-polls the REST server's "wms" and
 * hands each message on to [WmsEventBus], event-wide ones to [ChatEventBus].
 */
object WmsChannel {
    private val client = OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build()

    @Volatile
    private var url: String? = null

    /** Opens the channel to the REST server, once per server; messages from now on are delivered. */
    @JvmStatic
    @Synchronized
    fun open() {
        val base = ApiClient.baseUrl()
        if (base == url) return
        url = base
        val since = System.currentTimeMillis()
        Thread({ listen(base, since) }, "wms").apply { isDaemon = true }.start()
    }

    private fun listen(base: String, since: Long) {
        var query = "since=$since"
        while (url == base) {
            try {
                client.newCall(Request.Builder().url(base + "wms?" + query).build()).execute().use { response ->
                    val body = JsonParser.parseString(response.body!!.string()).asJsonObject
                    body.getAsJsonArray("messages").forEach { deliver(it.asJsonObject) }
                    query = "after=" + body.get("seq").asLong
                }
            } catch (e: Exception) {
                Thread.sleep(200)
            }
        }
    }

    private fun deliver(message: JsonObject) {
        val hashtable = Hashtable<String, String>()
        for ((key, value) in message.entrySet()) if (key != "seq" && key != "time") hashtable[key] = value.asString
        if (hashtable["scope"] == "event") ChatEventBus.post(hashtable) else WmsEventBus.post(hashtable)
    }
}
