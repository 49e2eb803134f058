package unnamed

import com.zoho.backstage.model.EventData
import java.util.Locale

/** The signed-in user's and the open room's settings that the screens share. */
object ResourceProvider {
    var loginFlowActive = false

    /** "EXHIBITORS" for an exhibitor's room; anything else is a session room. */
    var moduleType: String? = null

    var exhibitorId: String? = null

    /** The signed-in user's site session (the X-ZE-SITE-SESSIONID header); null when signed out. */
    var sessionId: String? = null

    /** The session id, or "" when signed out (Kotlin callers; Java reads sessionId). */
    @JvmName("sessionIdOrEmpty")
    fun getSessionId(): String = sessionId ?: ""

    /** The app's flavour, system property app.type: "zoho" for the platform's own app, else an event's branded app. */
    fun getAppType(): String = System.getProperty("app.type", "umagine")

    val eventId: String?
        get() = EventData.getCurrentInstance()?.eventId

    val languageCode: String
        get() = Locale.getDefault().language
}
