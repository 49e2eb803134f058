package unnamed

/** The signed-in user's and the open room's settings that the screens share. */
object ResourceProvider {
    var loginFlowActive = false

    /** The open room's module ([SessionPrefs.currentModule]): "EXHIBITORS" for an exhibitor's room. */
    val moduleType: String?
        get() = SessionPrefs.currentModule()

    var exhibitorId: String? = null

    /** The signed-in user's site session (the X-ZE-SITE-SESSIONID header); null when signed out. */
    var sessionId: String? = null

    /** The session id, or "" when signed out (Kotlin callers; Java reads sessionId). */
    @JvmName("sessionIdOrEmpty")
    fun getSessionId(): String = sessionId ?: ""

    /** The app's flavour, system property app.type: "zoho" for the platform's own app, else an event's branded app. */
    fun getAppType(): String = System.getProperty("app.type", "umagine")

    /** The joined room's module id ([SessionPrefs.moduleId]), which the room paths take. */
    val eventId: String?
        get() = SessionPrefs.moduleId()

    /** The signed-in session ([SessionPrefs.authToken]), sent as the X-ZE-SITE-SESSIONID header. */
    val languageCode: String
        get() = SessionPrefs.authToken()
}
