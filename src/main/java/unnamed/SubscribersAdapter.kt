/*
 * RecyclerView adapter over its own copy of the room's users. Each row is built in code and shows
 * the profile name or user id, a muted mark taken from the audio streams, and the user's
 * subscriber video on a 160dp renderer. The subscriber map is shared with the caller: add and
 * update write into it, and update also redraws the matching row.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.model.onAir.RoomUserData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer

/** The room's participants list: one row per member whose camera stream the room receives, and shows. */
class SubscribersAdapter(
    private val activity: SessionJoinActivity,
    private val subscribers: LinkedHashMap<Long, ConferenceSubscriber>,
    private val audioStreams: ArrayList<AudioStream>,
    roomUsers: ArrayList<RoomUserData>,
    private val eventId: String
) : RecyclerView.Adapter<SubscribersAdapter.Holder>() {
    class Holder(row: LinearLayout, val text: TextView, val video: ZcSurfaceViewRenderer) : RecyclerView.ViewHolder(row)

    /** The rows shown; a list of its own, which the room replaces after each diff. */
    val items: MutableList<RoomUserData> = ArrayList(roomUsers)

    /**
     * Only the map changes, and no row is redrawn.
     */
    fun add(subscriber: ConferenceSubscriber) {
        subscribers[subscriber.userId] = subscriber
    }

    fun update(subscriber: ConferenceSubscriber) {
        subscribers[subscriber.userId] = subscriber
        val index = items.indexOfFirst { it.userId == subscriber.userId }
        // A user not in items updates the map without any redraw.
        if (index >= 0) notifyItemChanged(index)
    }

    fun removeAt(index: Int) {
        // An index outside items is ignored.
        if (index in items.indices) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        val holder = Holder(row, TextView(parent.context), ZcSurfaceViewRenderer(parent.context, null))
        row.addView(holder.text)
        // 160dp in pixels, so at density 2.0 the renderer is 320 px tall.
        row.addView(holder.video, ViewGroup.LayoutParams.MATCH_PARENT, (160 * parent.resources.displayMetrics.density).toInt())
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = items[position]
        val profile = user.member?.profile
        // Looked up in the local database by the member's profile. With no member, no profile or
        // no stored name, name stays null.
        val name = profile?.let { BackstageDatabase.getInstance().profileMetasDao().getProfile(it)?.name }
        val muted = audioStreams.firstOrNull { it.userId == user.userId }?.muted == true
        // For example, user 42 with no stored name and a muted stream shows "42 (muted)". A user
        // without an audio stream counts as unmuted.
        holder.text.text = (name ?: user.userId.toString()) + if (muted) " (muted)" else ""
        // The row's camera is subscribed to and drawn on the row's renderer.
        user.subscriber?.let { if (it.view !== holder.video) it.view = holder.video; it.start() }
    }
}
