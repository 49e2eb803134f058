package unnamed

import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import com.zoho.backstage.model.onAir.Session

/** The open room's data in memory: questions, polls, chat, members, sessions and settings. */
object OnAirCache {
    /** Event-wide conference settings as the WMS channel sends them. */
    class ConfSetting {
        var confProtoStr: String? = null
        var siteEngagementProtoStr: String? = null
    }

    /** The event's engagement settings; serviceMode is the meeting mode. */
    class Engagements(val eventId: String, val serviceMode: Int?)

    /** A registration of the user for a session. */
    class Registration(val id: String?, val session: String?)

    var sessionKey = ""

    /** The questions screen reads the same lists as PollRepository. */
    var questions: ArrayList<OnAirRoomQuestions>
        get() = PollRepository.questions
        set(value) {
            PollRepository.questions = value
        }
    var qnReplies: ArrayList<OnAirRoomQnReplies>
        get() = PollRepository.replies
        set(value) {
            PollRepository.replies = value
        }
    var qnReactions: ArrayList<OnAirRoomQnReactions>
        get() = PollRepository.reactions
        set(value) {
            PollRepository.reactions = value
        }
    var polls = ArrayList<OnAirRoomPolls>()
    var chatMessages = ArrayList<Msg>()
    var roomMembers = ArrayList<OnAirRoomMemberEntity>()
    var speakers = ArrayList<String>()
    var handRaisedMembers = ArrayList<String>()
    var sessions = ArrayList<Session>()
    var registrations = ArrayList<Registration>()
    var exhibitors = ArrayList<String>()
    var networkTables = ArrayList<NetworkTables>()
    var meetings = ArrayList<String>()
    var appointments = ArrayList<String>()
    var recordings = ArrayList<String>()
    var engagements = ArrayList<Engagements>()
    var profilesCached = HashSet<String>()
    var memberStates = LinkedHashMap<String, Int>()
    var activePoll: OnAirRoomPolls? = null
    var activeQuestion: OnAirRoomQuestions? = null
    var builtInBackground: Int? = null
    var backgroundUrl = ""
    var backgroundImageId: String? = null
    var confSetting: ConfSetting? = null

    fun getEngagements(eventId: String): Engagements? = engagements.firstOrNull { it.eventId == eventId }

    fun getSession(id: String): Session? = sessions.firstOrNull { it.id == id }

    fun findSession(id: String): Session? = getSession(id)

    fun findRegistration(id: String): Registration? = registrations.firstOrNull { it.session == id }

    /** Only a cached session takes the new status: one missing stays missing (the room may move onto it). */
    fun updateSessionStatus(id: String, status: Int) {
        getSession(id)?.status = status
    }

    fun addSpeaker(profile: String) {
        if (!speakers.contains(profile)) speakers.add(profile)
    }

    /** Adds the question, or replaces the one with its id. */
    fun addQuestion(question: OnAirRoomQuestions) {
        val index = questions.indexOfFirst { it.id == question.id }
        if (index >= 0) questions[index] = question else questions.add(question)
    }

    fun removeQuestion(id: String) {
        questions.removeAll { it.id == id }
    }

    fun addReaction(reaction: OnAirRoomQnReactions) {
        qnReactions.removeAll { it.id == reaction.id }
        qnReactions.add(reaction)
    }

    fun removeReply(id: String) {
        qnReplies.removeAll { it.id == id }
    }

    /** Adds the poll, or replaces the one with its id. */
    fun updatePoll(poll: OnAirRoomPolls) {
        val index = polls.indexOfFirst { it.id == poll.id }
        if (index >= 0) polls[index] = poll else polls.add(poll)
    }

    fun removePoll(id: String) {
        polls.removeAll { it.id == id }
    }

    fun parsePoll(json: String): OnAirRoomPolls? = AppUtils.gson().fromJson(json, OnAirRoomPolls::class.java)

    fun isProfileCached(eventId: String): Boolean = profilesCached.contains(eventId)
}
