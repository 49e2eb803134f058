package unnamed

import com.zoho.showtime.conference.model.PluginType

/** The room's conference: joins the media server, publishes, subscribes, leaves. */
object ConferenceManager {
    var isPublishing = false
    var pluginType: PluginType? = null
    var useMediaStream = false
    var audioBridge: AudioBridge? = null

    fun publish(audio: Boolean, video: Boolean) {
    }

    fun leave() {
    }

    fun stop(audio: Boolean, video: Boolean) {
    }

    fun setAudioEnabled(enabled: Boolean, notify: Boolean) {
    }

    fun toggleAudio(enabled: Boolean, publishing: Boolean) {
    }

    fun startAudio(session: SocketSession?, withVideo: Boolean) {
    }
}
