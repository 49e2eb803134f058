/*
 * Keeps one room's conference at a time in shared fields. join opens a SocketSession and sends
 * "create"; on the reply it picks the plugin, attaches the member's own handle and joins as
 * publisher. Server events reach onEvent and are routed by sender handle id to pluginEvent, which
 * announces publishers; the room passes each one to subscribe, which attaches one handle per
 * subscription. publish and startAudio build the sending WebRtcConnection, whose offer goes out
 * with "configure", while a subscription's connection answers the server's offer with "start".
 * Anything from a socket that is no longer session is dropped, and leave resets all fields.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import com.zoho.showtime.conference.model.PluginType
import com.zoho.showtime.conference.model.response.AudioPropertyChangeEvent
import com.zoho.showtime.conference.model.response.DetermineMediaServerEvent
import com.zoho.showtime.conference.model.response.FallbackAudioOptimizationEvent
import com.zoho.showtime.conference.model.response.InitConnectionEvent
import com.zoho.showtime.conference.model.response.VideoPropertyChangeEvent
import org.webrtc.Camera2Enumerator
import org.webrtc.RTCStats
import org.webrtc.SessionDescription

/**
 * The room's conference. It joins the room on the media server (whose WebSocket address is the
 * system property "conference.media.url"), publishes the local audio and video through a
 * [WebRtcConnection], subscribes to the other members' publishers, routes the server's answers,
 * offers and events to the right connection and tells the room's [ConferenceListener].
 * Everything runs on the main thread.
 */
object ConferenceManager {
    const val DEFAULT_MEDIA_URL = "ws://127.0.0.1:8766/"
    /** onConferenceError codes of the app's own; other codes are the media server's. */
    const val ERROR_SDP = 490
    /**
     * ERROR_SDP comes from Events.onSdpError, and ERROR_MEDIA from Events.onError.
     */
    const val ERROR_MEDIA = 491

    /**
     * Set by publish and startAudio, and cleared by stop and leave.
     */
    var isPublishing = false
    /**
     * Null until the create reply arrives, and null again after leave.
     */
    var pluginType: PluginType? = null
    var useMediaStream = false
    /**
     * Set only by startAudio in an audio-bridge room, and cleared by stop and leave.
     */
    var audioBridge: AudioBridge? = null

    private val gson = Gson()
    /**
     * Stats and frame callbacks post their listener calls through this handler onto the main
     * looper.
     */
    private val main = Handler(Looper.getMainLooper())
    private var listener: ConferenceListener? = null
    private var messageListener: ConferenceMessageListener? = null
    private var context: Context? = null
    private var localView: SurfaceView? = null
    private var session: SocketSession? = null
    private var initEvent: InitConnectionEvent? = null
    private var mediaEvent: DetermineMediaServerEvent? = null
    /**
     * Sent as "room" in every message body; null until join sets it.
     */
    private var room: String? = null
    /**
     * The handle this member publishes on, set when its attach reply arrives. Until then publish,
     * setAudioEnabled and startAudio return at once.
     */
    private var member: Handle? = null
    /**
     * The one object handed to every listener callback about this member's own media. leave
     * replaces it with a fresh one, so nothing carries into the next room.
     */
    private var publisher = ConferencePublisher()
    /**
     * Keyed by the server's handle id, which events name as "sender".
     */
    private val handles = LinkedHashMap<Long, Handle>()
    /**
     * Keyed by publisher user id. A key already present stops the same publisher from being
     * announced twice.
     */
    private val subscribers = LinkedHashMap<Long, ConferenceSubscriber>()
    /**
     * Keyed by participant id; this member's own id never enters.
     */
    private val audioStreams = LinkedHashMap<Long, AudioStream>()
    /**
     * Incremented before each connection is made, so connections get ids 1, 2, 3 and so on for the
     * life of the process.
     */
    private var observerIds = 0L
    /**
     * Zero until a joined event on the member handle supplies the server's id.
     */
    private var ownId = 0L

    /** One plugin handle on the media server: this member's own, or one per subscription. */
    internal class Handle(val plugin: PluginType) {
        var id = 0L
        /**
         * Null until connect runs; Released sets it back to null.
         */
        var connection: WebRtcConnection? = null
        /**
         * Non-null marks a subscription handle; Events and pluginEvent use it to tell the two
         * kinds of handle apart.
         */
        var subscriber: ConferenceSubscriber? = null
    }

    /** Joins the room of [joinDetails]: its run id (rDet's first field) names the media room. */
    fun join(context: Context, listener: ConferenceListener, messageListener: ConferenceMessageListener, joinDetails: JoinSessionDetailsResponse, localView: SurfaceView?) {
        // Drops any previous room first. When there is no session, leave returns at once.
        leave()
        // Only the application context is kept, so the activity is not held past its life.
        this.context = context.applicationContext
        this.listener = listener
        this.messageListener = messageListener
        this.localView = localView
        // The text before the first "&", or all of rDet when it has none. For example, "42&x=1"
        // gives "42".
        room = joinDetails.rDet.split("&")[0]
        val appProperty = JsonObject().apply {
            addProperty("id", joinDetails.id)
            addProperty("pId", joinDetails.profile)
            addProperty("role", joinDetails.confRole)
        }
        val url = System.getProperty("conference.media.url", DEFAULT_MEDIA_URL)
        val socket = SocketSession(url, ::onEvent, ::onLost)
        session = socket
        socket.request("create") { reply ->
            if (failed(reply)) return@request
            // This session id is later passed to every connection by connect.
            socket.id = reply.getAsJsonObject("data").get("id").asLong
            // Gson gives null for a missing field, and connect then falls back to an empty
            // InitConnectionEvent.
            initEvent = gson.fromJson(reply.get("init"), InitConnectionEvent::class.java)
            mediaEvent = gson.fromJson(reply.get("media"), DetermineMediaServerEvent::class.java)
            // Anything other than "audiobridge", including a missing media field, selects a video
            // room.
            val plugin = if (mediaEvent?.plugin == "audiobridge") PluginType.AUDIOBRIDGE else PluginType.VIDEOROOM
            pluginType = plugin
            attach(plugin) { handle ->
                member = handle
                // The joined event for this join is recognized by comparing its handle with
                // member, which is set before the send.
                send(handle, body("join", "ptype" to "publisher", "display" to joinDetails.profile, "kind" to StreamKind.Media.Camera.name).apply {
                    add("appProperty", appProperty)
                })
            }
        }
    }

    /** Publishes the microphone and the camera, or changes what is published. */
    fun publish(audio: Boolean, video: Boolean) {
        // Before the join finishes nothing is recorded either, so an early call is lost.
        val handle = member ?: return
        publisher.audioOn = audio
        publisher.videoOn = video
        // In an audio bridge, video is never sent. Turning audio off mutes only through
        // audioBridge, which is null unless startAudio has run.
        if (pluginType == PluginType.AUDIOBRIDGE) {
            if (audio) startAudio(session, video) else audioBridge?.mute(null, null)
            return
        }
        if (!audio && !video) {
            stop(false, false)
            return
        }
        isPublishing = true
        // Video is dropped on a device without cameras. For example, publish(true, true) there
        // publishes audio only and reports videoOn as false.
        val camera = video && Camera2Enumerator(context).deviceNames.isNotEmpty()
        publisher.videoOn = camera
        val connection = handle.connection
        // Reuses the current connection when it can carry the request, that is, when no video is
        // wanted or it already sends video. Only the tracks and the server's configure change,
        // with no new offer; an audio-only connection asked for video is replaced.
        if (connection != null && (!camera || connection.hasVideo)) {
            connection.setTrackEnabled(connection.localAudioTrack, audio, "localAudioTrack")
            connection.setTrackEnabled(connection.localVideoTrack, camera, "localVideoTrack")
            send(handle, body("configure", "audio" to audio, "video" to camera))
            return
        }
        connection?.releaseConnection(Released(handle))
        // Events.onOfferCreated sends the new connection's offer with the stored flags.
        connect(handle, isPublisher = true, isSender = true, hasVideo = camera, view = localView)
    }

    /** Stops publishing (both false), or keeps only the audio or video given on. */
    fun stop(audio: Boolean, video: Boolean) {
        // Keeping either kind of media is a change, not a stop.
        if (audio || video) {
            publish(audio, video)
            return
        }
        val handle = member
        isPublishing = false
        publisher.audioOn = false
        publisher.videoOn = false
        audioBridge = null
        if (handle?.connection != null) {
            handle.connection?.releaseConnection(Released(handle))
            // An audio bridge has no unpublish, so it is told muted instead. The server hears
            // nothing when no connection existed.
            send(handle, body(if (handle.plugin == PluginType.AUDIOBRIDGE) "configure" else "unpublish", "muted" to true))
        }
    }

    /** Leaves the room if [listener] is still the one in it. */
    internal fun leave(listener: ConferenceListener) {
        if (this.listener === listener) leave()
    }

    /** Leaves the room and releases every connection and media resource. */
    fun leave() {
        // Makes leave a no-op when not in a room, which join relies on.
        val socket = session ?: return
        for (handle in handles.values) {
            handle.connection?.releaseConnection(Released(handle))
            // Only the member handle leaves; subscription handles go with the destroyed session.
            if (handle === member) send(handle, body("leave"))
        }
        // No callback is given, so the reply is not awaited before the socket closes.
        socket.request("destroy")
        socket.close()
        // Later replies and events from the old socket now fail the session identity checks.
        session = null
        handles.clear()
        subscribers.clear()
        audioStreams.clear()
        member = null
        ownId = 0
        isPublishing = false
        audioBridge = null
        pluginType = null
        publisher = ConferencePublisher()
        listener = null
        messageListener = null
        localView = null
    }

    /** Turns all of the published connection's audio (microphone and playout) on or off. */
    fun setAudioEnabled(enabled: Boolean, notify: Boolean) {
        val handle = member ?: return
        publisher.audioOn = enabled
        handle.connection?.setAudioTrackEnabled(enabled)
        if (notify) send(handle, body("configure", "audio" to enabled, "muted" to !enabled))
    }

    /** Mutes or unmutes the published microphone; turned on before publishing, it is published with the current video. */
    fun toggleAudio(enabled: Boolean, publishing: Boolean) {
        // Stored before any check, so later offers and publish calls use it even when nothing is
        // sent now.
        publisher.audioOn = enabled
        if (enabled && !publishing) return publish(true, publisher.videoOn)
        val handle = member ?: return
        val connection = handle.connection ?: return
        // Turning audio off while not publishing only records the flag.
        if (!publishing) return
        connection.setTrackEnabled(connection.localAudioTrack, enabled, "localAudioTrack")
        send(handle, body("configure", "audio" to enabled))
    }

    /**
     * Starts sending the microphone: in an audio bridge, through its own connection (see
     * [audioBridge]); in a video room, by publishing audio, with video when [withVideo].
     */
    fun startAudio(session: SocketSession?, withVideo: Boolean) {
        val handle = member ?: return
        // null means the current session; any other session is stale and is ignored.
        if (session != null && session !== this.session) return
        if (pluginType != PluginType.AUDIOBRIDGE) {
            publish(true, withVideo)
            return
        }
        publisher.audioOn = true
        isPublishing = true
        audioBridge = AudioBridge()
        val connection = handle.connection
        // With no connection yet, an audio-only sender is connected. A connection without an audio
        // sender is started. Otherwise the bridge already sends, and is only unmuted.
        when {
            connection == null -> connect(handle, isPublisher = true, isSender = true, hasVideo = false, view = null)
            !connection.hasAudioSender() -> connection.start()
            else -> setMuted(false, null, null)
        }
    }

    /** The audio bridge's mute: the microphone's track and the server's flag. */
    internal fun setMuted(muted: Boolean, onDone: (() -> Unit)?, onError: ((String) -> Unit)?) {
        val handle = member
        val connection = handle?.connection
        // Nothing changes without a connection; the error string is the only report.
        if (handle == null || connection == null) {
            onError?.invoke("not connected")
            return
        }
        publisher.audioOn = !muted
        connection.setTrackEnabled(connection.localAudioTrack, !muted, "localAudioTrack")
        send(handle, body("configure", "muted" to muted))
        // Called after sending, not after the server confirms.
        onDone?.invoke()
    }

    internal fun subscribe(subscriber: ConferenceSubscriber) {
        if (session == null) return
        // Each subscription gets its own video-room handle, joined with feed set to the
        // publisher's user id.
        attach(PluginType.VIDEOROOM) { handle ->
            handle.subscriber = subscriber
            send(handle, body("join", "ptype" to "subscriber", "feed" to subscriber.userId))
        }
    }

    internal fun showOn(subscriber: ConferenceSubscriber) {
        // If there is no connection yet, the view is used later, since connect takes
        // subscriber.view.
        val connection = handles.values.firstOrNull { it.subscriber === subscriber }?.connection ?: return
        connection.surfaceView = subscriber.view
        val track = connection.remoteVideoTrack
        if (track != null && subscriber.view != null) connection.attachRenderer(false, subscriber.view, track)
    }

    private fun attach(plugin: PluginType, then: (Handle) -> Unit) {
        val socket = session ?: return
        // The plugin name is a fixed prefix followed by the lowercased enum name.
        val fields = JsonObject().apply { addProperty("plugin", "janus.plugin." + plugin.name.lowercase()) }
        socket.request("attach", fields) { reply ->
            if (failed(reply) || session !== socket) return@request
            val handle = Handle(plugin)
            handle.id = reply.getAsJsonObject("data").get("id").asLong
            // Registered before then runs, so events answering the join that then sends can be
            // routed.
            handles[handle.id] = handle
            then(handle)
        }
    }

    private fun connect(handle: Handle, isPublisher: Boolean, isSender: Boolean, hasVideo: Boolean, view: SurfaceView?): WebRtcConnection {
        val connection = WebRtcConnection(initEvent ?: InitConnectionEvent(), mediaEvent)
        handle.connection = connection
        connection.surfaceView = view
        connection.sendVideo = hasVideo
        // The session id is 0 when no session is open. Events(handle) routes the connection's
        // callbacks back to this handle.
        connection.loadConnection(context, session?.id ?: 0, handle.plugin, ++observerIds, null, isSender, hasVideo, false, isPublisher, Events(handle))
        return connection
    }

    private fun send(handle: Handle, body: JsonObject, jsep: SessionDescription? = null) {
        val fields = JsonObject()
        fields.add("body", body)
        if (jsep != null) fields.add("jsep", JsonObject().apply {
            addProperty("type", jsep.type.canonicalForm())
            addProperty("sdp", jsep.description)
        })
        session?.request("message", fields, handle.id)
    }

    private fun body(request: String, vararg fields: Pair<String, Any?>): JsonObject {
        val body = JsonObject()
        body.addProperty("request", request)
        body.addProperty("room", room)
        for ((key, value) in fields) {
            // Booleans and numbers keep their JSON type, null becomes JSON null, and anything else
            // becomes its string. For example, "feed" to 17L gives 17, not "17".
            when (value) {
                is Boolean -> body.addProperty(key, value)
                is Number -> body.addProperty(key, value)
                else -> body.addProperty(key, value?.toString())
            }
        }
        return body
    }

    private fun failed(reply: JsonObject): Boolean {
        // A reply whose type field is missing counts as success.
        if (reply.get("janus")?.asString != "error") return false
        // Reports 0 when the error object or its code is missing.
        listener?.onConferenceError(reply.getAsJsonObject("error")?.get("code")?.asInt ?: 0)
        return true
    }

    private fun onLost(socket: SocketSession) {
        // The loss of an old socket is not reported.
        if (socket === session) listener?.onConnectionLost()
    }

    private fun onEvent(socket: SocketSession, message: JsonObject) {
        if (socket !== session) return
        when (message.get("janus")?.asString) {
            "roommessage" -> messageListener?.onConferenceMessage(socket, message.get("text")?.asString)
            "error" -> failed(message)
            "event" -> {
                // Events for unknown handles, such as a detached subscription's, are dropped.
                val handle = handles[message.get("sender")?.asLong] ?: return
                val data = message.getAsJsonObject("plugindata")?.getAsJsonObject("data") ?: return
                val jsep = message.getAsJsonObject("jsep")
                pluginEvent(handle, data, jsep)
            }
        }
    }

    private fun pluginEvent(handle: Handle, data: JsonObject, jsep: JsonObject?) {
        // The plugin's answer sits under its lowercased name, for example data["videoroom"] =
        // "event".
        val what = data.get(handle.plugin.name.lowercase())?.asString
        // An error code ends handling; nothing else in the event is applied.
        if (data.has("error_code")) {
            listener?.onConferenceError(data.get("error_code").asInt)
            return
        }
        val connection = handle.connection
        when (what) {
            "joined" -> if (handle === member && data.has("id")) {
                ownId = data.get("id").asLong
                members(data)
                listener?.onPublished()
            } else {
                members(data)
            }
            "attached" -> if (jsep != null) {
                val subscriber = handle.subscriber ?: return
                connect(handle, isPublisher = false, isSender = false, hasVideo = false, view = subscriber.view)
                    .onOfferReceived(jsep.get("type").asString, jsep.get("sdp").asString)
            }
            "destroyed" -> listener?.endSession()
            "event" -> {
                // The server's answer to an offer this handle sent.
                if (jsep != null && connection != null) connection.onAnswerReceived(jsep.get("type").asString, jsep.get("sdp").asString)
                // Starts polling inbound stats until SubscriberStats sees decoded frames.
                if (data.has("started") && connection != null) connection.collectStats(SubscriberStats(handle), false, true)
                // Without a jsep nothing renegotiates, so the listener is told here; when one is
                // present, onRemoteDescriptionSet reports instead.
                if ((data.has("configured") || data.has("result")) && jsep == null) listener?.onPublisherUpdated(publisher)
                members(data)
                data.get("leaving")?.let { gone(it.asLong) }
                // Only a numeric unpublished value names a member.
                data.get("unpublished")?.takeIf { it.asJsonPrimitive.isNumber }?.let { gone(it.asLong) }
                if (connection != null) moderation(connection, data)
            }
        }
    }

    /** Publishers and audio-bridge participants that an event names. */
    private fun members(data: JsonObject) {
        data.getAsJsonArray("publishers")?.forEach { element ->
            val described = element.asJsonObject
            val id = described.get("id").asLong
            if (subscribers.containsKey(id)) return@forEach
            // Only an exact match of Screen's name makes a screen stream; any other or missing
            // kind is Camera.
            val kind = if (described.get("kind")?.asString == StreamKind.Media.Screen.name) StreamKind.Media.Screen else StreamKind.Media.Camera
            val subscriber = ConferenceSubscriber(id, kind)
            subscribers[id] = subscriber
            listener?.onSubscribe(subscriber)
        }
        data.getAsJsonArray("participants")?.forEach { element ->
            val described = element.asJsonObject
            val id = described.get("id").asLong
            if (id == ownId) return@forEach
            // A missing muted field counts as unmuted.
            val muted = described.get("muted")?.asBoolean ?: false
            val stream = audioStreams[id]
            if (stream == null) {
                audioStreams[id] = AudioStream(id).also { it.muted = muted; listener?.onAudioStreamAdded(it) }
            } else if (stream.muted != muted) {
                stream.muted = muted
                listener?.onAudioStreamUpdated(stream)
            }
        }
    }

    /** A member left or stopped publishing: its subscription and audio stream go. */
    private fun gone(userId: Long) {
        // Unknown ids skip this block, so a repeated leaving event for the same member does
        // nothing.
        subscribers.remove(userId)?.let { subscriber ->
            val handle = handles.values.firstOrNull { it.subscriber === subscriber }
            handle?.connection?.onStreamingStopped()
            handle?.connection?.releaseConnection(Released(handle))
            if (handle != null) {
                handles.remove(handle.id)
                // Detaching frees the server's handle for this subscription.
                session?.request("detach", handleId = handle.id)
            }
            subscriber.listener?.onStreamStopped(subscriber)
        }
        audioStreams.remove(userId)?.let { stream ->
            listener?.removeAudioStream(stream)
            listener?.onAudioStreamRemoved(stream)
        }
    }

    /** The server's requests for this member's media: video or audio on/off, an audio bandwidth cap. */
    private fun moderation(connection: WebRtcConnection, data: JsonObject) {
        data.get("videoProperty")?.let { element ->
            val event = gson.fromJson(element, VideoPropertyChangeEvent::class.java)
            connection.handleVideoStateChange(event)
            // The connection always gets the event. This member's own flags and the listener
            // change only for a publish-side event on the publishing connection.
            if (event.isPublish && connection.isPublisher) {
                publisher.videoOn = event.isEnable
                listener?.onPublisherStateChanged(publisher)
            }
        }
        data.get("audioProperty")?.let { element ->
            val event = gson.fromJson(element, AudioPropertyChangeEvent::class.java)
            connection.handleAudioStateChange(event)
            if (event.isPublish && connection.isPublisher) {
                connection.setTrackEnabled(connection.localAudioTrack, event.isEnable, "localAudioTrack")
                publisher.audioOn = event.isEnable
                listener?.onPublisherStateChanged(publisher)
            }
        }
        data.get("fallbackAudio")?.let { element: JsonElement ->
            connection.handleFallbackAudioOptimization(gson.fromJson(element, FallbackAudioOptimizationEvent::class.java))
        }
    }

    /** Drops a released connection from its handle. */
    private class Released(val handle: Handle) : (Any?) -> Unit {
        /**
         * Clears the handle's connection whatever observer id is passed.
         */
        override fun invoke(observerId: Any?) {
            handle.connection = null
        }
    }

    /** A subscription's inbound video stats, polled until its first frames arrive. */
    private class SubscriberStats(val handle: Handle) : StatsListener {
        /**
         * Volatile, so a write in onVideoStats is seen by wantsStats on any thread.
         */
        @Volatile private var connected = false

        override fun wantsStats() = !connected

        override fun onVideoStats(outbound: RTCStats?, inbound: RTCStats?) {
            // An absent or non-Long value counts as 0. For example, 0 frames keeps polling, while
            // 12 marks the subscription connected.
            val frames = inbound?.members?.get("framesDecoded") as? Long ?: 0L
            if (frames > 0 && !connected) {
                connected = true
                val subscriber = handle.subscriber ?: return
                // Reported once, on the main looper.
                main.post { listener?.onSubscriberConnected(subscriber) }
            }
        }
    }

    /** What one connection tells the manager. */
    private class Events(val handle: Handle) : ConnectionEventListener {
        private var started = false

        /**
         * The display size is used as the video size, or 320 by 240 without a context.
         */
        override fun getVideoWidth() = context?.resources?.displayMetrics?.widthPixels ?: 320

        override fun getVideoHeight() = context?.resources?.displayMetrics?.heightPixels ?: 240

        override fun isAudioEnabled() = handle.subscriber == null && publisher.audioOn

        override fun onOfferCreated(offer: SessionDescription) {
            // The offer rides on configure: an audio bridge gets only muted, and a video room gets
            // the audio and video flags.
            val body = if (handle.plugin == PluginType.AUDIOBRIDGE) body("configure", "muted" to !publisher.audioOn)
                else body("configure", "audio" to publisher.audioOn, "video" to publisher.videoOn)
            send(handle, body, offer)
        }

        override fun onAnswerCreated(answer: SessionDescription) {
            send(handle, body("start"), answer)
        }

        override fun onLocalDescriptionSet(description: SessionDescription) {
        }

        override fun onRemoteDescriptionSet(description: SessionDescription) {
            if (handle.subscriber != null || description.type != SessionDescription.Type.ANSWER) return
            // Each connect makes a new Events, so a reconnected publisher reports started again.
            if (!started) listener?.onPublisherStarted(publisher)
            started = true
            listener?.onPublisherUpdated(publisher)
        }

        override fun onSdpError(error: ConnectionError) {
            android.util.Log.e("ConferenceManager", error.toString())
            listener?.onConferenceError(ERROR_SDP)
        }

        override fun onError(message: String?, causeMessage: String?) {
            android.util.Log.e("ConferenceManager", "$message ($causeMessage)")
            listener?.onConferenceError(ERROR_MEDIA)
        }

        override fun onStatsStopped() {
        }

        override fun onFrameRendered(view: SurfaceView, width: Int, height: Int, aspectRatio: Float) {
            val subscriber = handle.subscriber ?: return
            // No subscriber means the frame is the publisher's own, which is not reported.
            main.post { subscriber.listener?.onStreamStarted(subscriber) }
        }

        override fun onReleased() {
        }
    }
}
