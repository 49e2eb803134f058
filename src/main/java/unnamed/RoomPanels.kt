package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chennai.umagine.R

// The panels the session room opens, in their plainest form: each shows its layout.

/** A room panel: a dialog showing one layout. */
open class RoomPanelFragment(private val layout: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)
}

class ChatsFragment : RoomPanelFragment(R.layout.fragment_chats)
class ParticipantChatFragment : RoomPanelFragment(R.layout.fragment_participant_chat)
class MoreFragment : RoomPanelFragment(R.layout.fragment_more)
class EditProfileFragment : RoomPanelFragment(R.layout.profile_edit)
/** The room's participants: DispatchRunnable2 kind 11 lists the active members once the view is up. */
class ParticipantsFragment : RoomPanelFragment(R.layout.fragment_participant) {
    @JvmField val participants: MutableList<com.zoho.backstage.model.onAir.OnAirRoomMemberEntity> = ArrayList()
    @JvmField var participantOptions: Any? = null
    lateinit var baseBinding: FragmentParticipantBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_participant, container, false)
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchRunnable2(this, 11))
    }
}
class ExhibitorFragment : RoomPanelFragment(R.layout.fragment_exhibitor)
class MeetingsFragment : RoomPanelFragment(R.layout.fragment_meetings)
class NetworkTablesFragment : RoomPanelFragment(R.layout.fragment_network_tables)
class SessionsFragment : RoomPanelFragment(R.layout.fragment_sessions)

/** The app's dialogs, shown with showDialog. */
open class BaseDialog(layout: Int) : RoomPanelFragment(layout) {
    fun showDialog(manager: FragmentManager, tag: String) = show(manager, tag)
}

/** Asking the host for the mic. */
class MicRequestFragment : BaseDialog(R.layout.fragment_mic_request)

/** A question shown big on the stage (argument "question"); its card is an item_question. */
class QuestionProjectorFragment : DialogFragment() {
    @JvmField var itemQuestionBinding: ItemQuestionBinding? = null

    fun applyArguments(bundle: Bundle) {
        arguments = bundle
    }

    fun prepareDialog() {
        isCancelable = true
    }

    fun showIn(manager: FragmentManager, tag: String) = show(manager, tag)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ItemQuestionBinding>(inflater, R.layout.item_question, container, false)
        itemQuestionBinding = binding
        binding.questionText.text = arguments?.getString("question")
        return binding.root
    }

    companion object {
        @JvmField val classInitMarker = 0
    }
}

/** A list in a plain RecyclerView, for the panels below that have no layout of their own. */
class ListBinding(context: Context) {
    @JvmField val slotsRecyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    @JvmField val chatRecyclerView: RecyclerView = slotsRecyclerView
}

/** Text rows for a list. */
open class TextRowsAdapter(val rows: MutableList<Any?> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position].toString()
    }

    fun refresh() = notifyDataSetChanged()
}

/** The free slots of a 1:1 meeting to pick from. */
class AppointmentSlotFragment : Fragment() {
    @JvmField var slotAdapter: AppointmentSlotAdapter? = null
    private var binding: ListBinding? = null

    fun getHostContext(): Context = requireContext()

    fun getBaseBinding(): ListBinding = binding ?: ListBinding(requireContext()).also { binding = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBaseBinding().slotsRecyclerView

    companion object {
        @JvmField val classInitMarker = 0
    }
}

class AppointmentSlotAdapter(context: Context, slots: ArrayList<*>, val listener: AppointmentSlotFragment) : TextRowsAdapter(ArrayList(slots))

/** A room chat's messages. */
class ChatFragment : Fragment() {
    val chatMessages: MutableList<Any?> = ArrayList()
    val chatAdapter = TextRowsAdapter(chatMessages)
    val binding: ListBinding by lazy { ListBinding(requireContext()).also { it.chatRecyclerView.adapter = chatAdapter } }
    val hostActivity: Activity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.chatRecyclerView
}

/** A question card of the questions list. */
class QuestionFragment : Fragment() {
    lateinit var itemQuestionBinding: ItemQuestionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        itemQuestionBinding = DataBindingUtil.inflate(inflater, R.layout.item_question, container, false)
        return itemQuestionBinding.root
    }
}

/** The meeting slots request's outcome. */
interface UserSlotsListener {
    fun onFailure(message: String?)
}
