/*
 * Holds one nullable listener slot per kind of room event in a process-wide Kotlin object, and
 * declares the callback interfaces that fill them. Each slot keeps only the last value assigned,
 * so registering a second screen replaces the first, and nothing here clears a slot, so a screen
 * has to set it back to null itself. The questions slot is not stored here but read and written
 * through JoinUtilsKt.currentListener, and the current activity is read live from AppState.
 */
package unnamed

import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.meeting.UserAppointments
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData

/** The open screens that the session room tells about room events, one slot each. */
object ListenerRegistry {
    var stageListener: StageListener? = null
    var exhibitorListener: ExhibitorSelectionListener? = null
    var meetingsListener: MeetingsListener? = null
    /**
     * The more panel and the session-join screen share one interface but have separate slots, so
     * each can hold a different instance.
     */
    var moreListener: OnAirChangeListener? = null
    var sessionJoinListener: OnAirChangeListener? = null
    var appointmentListener: AppointmentListener? = null
    var preferenceListener: PreferenceListener? = null
    var reactionsListener: ReactionsListener? = null
    var pollsListener: PollsListener? = null
    var customMessageListener: CustomMessageListener? = null
    var chatListener: ChatListener? = null
    var participantsListener: ParticipantsListener? = null

    /** The questions screen's slot, which it fills as JoinUtilsKt.currentListener. */
    var questionsListener: WmsMessageListener?
        get() = JoinUtilsKt.currentListener
        set(value) {
            // Reading the property right after setting it returns the same value, because both go
            // through the one static field.
            JoinUtilsKt.currentListener = value
        }

    /**
     * Computed on every read, so it follows AppState instead of caching an activity.
     */
    val currentActivity: BaseActivity?
        get() = AppState.currentActivity
}

interface StageListener {
    fun onSessionEnded(reason: String?)
    fun onSettingsChanged()
}

interface AppointmentListener {
    fun onAppointmentUpdated(appointments: UserAppointments)
}

interface PreferenceListener {
    fun onPreferenceChanged()
}

interface ReactionsListener {
    fun onReactionsUpdated()
}

interface PollsListener {
    fun onPollsUpdated()
}

interface CustomMessageListener {
    fun onCustomMessage(message: String)
}

interface ChatListener {
    fun onChatMessage(message: String)
}

interface ParticipantsListener {
    fun onMemberLeft()
}

/** What the room's panels (more, sessions, stage, chat) ask of the session room. */
interface OnAirChangeListener {
    fun registerForSession(sessionId: String, join: Boolean)
    fun setRehearsalMode(isRehearsal: Boolean)
    fun leaveRoom()
    fun dismissLoading()
    fun onRefresh()
    fun refreshBackground()
    /**
     * type tells whether displayId names a question or a poll.
     */
    fun showDisplayData(displayId: String, type: DisplayType)
    fun openRoomInfo(sessionId: String)
    fun openExhibitorFromChat(exhibitor: String)
    fun eventDetailLoaded(data: SiteCacheData)
    fun galleryData(data: String)
    fun getSuccess(success: Boolean)
    fun joinSession(join: OnAirSessionJoin)
}

interface NetworkTablesListener {
    fun openNetworkTable(tables: NetworkTables)
}

interface ExhibitorSelectionListener {
    fun onExhibitorSelected(exhibitorId: String)
    fun exhibitorInfo(id: String)
}

interface MeetingsListener {
    fun openMeetings()
}

interface SessionSelectionListener {
    fun onSessionSelected(sessionId: String)
    fun openSession(sessionId: String)
}

/** What the stage shows: a question or a poll. */
enum class DisplayType { QUESTION, POLL }
