package unnamed

import java.util.UUID

/** The open room's and the signed-in user's state that the room screens share. */
object SessionPrefs {
    private val device = UUID.randomUUID().toString()
    private var module: String? = "null"
    private var moduleId: String? = null
    private var networkTableId: String? = null
    private var selectedStreamId: String? = null
    private var meetingId: String? = null
    private var sessionId: String? = null
    private var joined = false
    /** The signed-in user's profile in the event, once known. */
    var profileId: String? = null
    var organizer = false
    var backstage = false
    var displayName = ""
    var chatChannelId: String? = null
    private var recordingOn = false
    private var ended = ""
    private var handUp = false
    private var tab = ""
    private var stage = "null"

    /** The room screen's key for its bus observers: a new room's replace the last room's. */
    @JvmStatic fun instanceKey(): String = "SessionJoinActivity"
    @JvmStatic fun authToken(): String = ResourceProvider.sessionId ?: ""
    @JvmStatic fun deviceId(): String = device
    @JvmStatic fun profileId(): String? = profileId
    @JvmStatic fun displayName(): String = displayName
    @JvmStatic fun currentModule(): String? = module
    @JvmStatic fun setModule(value: String) { module = value }
    @JvmStatic fun moduleId(): String? = moduleId
    @JvmStatic fun setModuleId(value: String) { moduleId = value }
    /** The joined room run, kept where the questions screen reads it (PollStatus.activeRoomId). */
    @JvmStatic fun roomRunId(): String? = PollStatus.activeRoomId
    @JvmStatic fun setRoomRunId(value: String?) { PollStatus.activeRoomId = value }
    @JvmStatic fun networkTableId(): String? = networkTableId
    @JvmStatic fun setNetworkTableId(value: String?) { networkTableId = value }
    @JvmStatic fun setSelectedStreamId(value: String?) { selectedStreamId = value }
    @JvmStatic fun setMeetingId(value: String?) { meetingId = value }
    @JvmStatic fun sessionId(): String? = sessionId
    @JvmStatic fun setSessionId(value: String) { sessionId = value }
    @JvmStatic fun exhibitorId(): String? = ResourceProvider.exhibitorId
    @JvmStatic fun isOrganizer(): Boolean = organizer
    @JvmStatic fun isBackstage(): Boolean = backstage
    @JvmStatic fun isJoined(): Boolean = joined
    @JvmStatic fun setJoined(value: Boolean) { joined = value }
    @JvmStatic fun chatChannelId(): String? = chatChannelId
    @JvmStatic fun setRecording(value: Boolean) { recordingOn = value }
    @JvmStatic fun setSessionEnded(value: String) { ended = value }
    @JvmStatic fun setHandRaised(value: Boolean) { handUp = value }
    @JvmStatic fun setSelectedTab(value: String) { tab = value }
    @JvmStatic fun setStageStatus(value: String) { stage = value }
}

/** DispatchRunnable's name for [SessionPrefs]. */
object OnAirState {
    fun getCurrentModule(): String? = SessionPrefs.currentModule()

    /** The value sent last on each request (the site session). */
    fun getRegion(): String = SessionPrefs.authToken()

    /** The room run: the part of the join's rDet before its first '&'. */
    fun setRoomDetail(roomRunId: String) = SessionPrefs.setRoomRunId(roomRunId)

    fun setNetworkTableId(id: String?) = SessionPrefs.setNetworkTableId(id)
}

/** DispatchTask's name for the open room's module. */
object AppNavigator {
    @JvmStatic fun currentScreen(): String? = SessionPrefs.currentModule()
}

/** The screen in front; BaseActivity keeps it. */
object AppState {
    @JvmStatic var currentActivity: BaseActivity? = null
}
