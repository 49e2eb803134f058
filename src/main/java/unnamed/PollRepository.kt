package unnamed

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies
import com.zoho.backstage.model.onAir.OnAirRoomQuestions

/** The joined room's questions, replies and reactions, kept while the room is open. */
object PollRepository {
    @JvmField
    var questions = ArrayList<OnAirRoomQuestions>()

    @JvmField
    var replies = ArrayList<OnAirRoomQnReplies>()

    @JvmField
    var reactions = ArrayList<OnAirRoomQnReactions>()

    /** The room's poll with that id, or null. */
    fun findPoll(id: String) = OnAirCache.polls.firstOrNull { it.id == id }
}
