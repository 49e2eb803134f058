package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.model.onAir.RoomUserData
import com.zoho.backstage.room.BackstageDatabase

/** The room's participants list: one row per member whose camera stream the room receives. */
class SubscribersAdapter(
    private val activity: SessionJoinActivity,
    private val subscribers: LinkedHashMap<Long, ConferenceSubscriber>,
    private val audioStreams: ArrayList<AudioStream>,
    roomUsers: ArrayList<RoomUserData>,
    private val eventId: String
) : RecyclerView.Adapter<SubscribersAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The rows shown; a list of its own, which the room replaces after each diff. */
    val items: MutableList<RoomUserData> = ArrayList(roomUsers)

    fun add(subscriber: ConferenceSubscriber) {
        subscribers[subscriber.userId] = subscriber
    }

    fun update(subscriber: ConferenceSubscriber) {
        subscribers[subscriber.userId] = subscriber
        val index = items.indexOfFirst { it.userId == subscriber.userId }
        if (index >= 0) notifyItemChanged(index)
    }

    fun removeAt(index: Int) {
        if (index in items.indices) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = items[position]
        val profile = user.member?.profile
        val name = profile?.let { BackstageDatabase.getInstance().profileMetasDao().getProfile(it)?.name }
        val muted = audioStreams.firstOrNull { it.userId == user.userId }?.muted == true
        holder.text.text = (name ?: user.userId.toString()) + if (muted) " (muted)" else ""
    }
}
