package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.chennai.umagine.BuildConfig
import com.chennai.umagine.R
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.meeting.AppointmentSlot
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.rxjava3.kotlin.plusAssign

// The panels the session room opens, in their plainest form: each shows its layout.

/** A room panel: a dialog showing one layout. */
open class RoomPanelFragment(private val layout: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)
}

/** A row of a room list: the text it shows and the item it hands back. */
class PickRow(val label: String?, val item: Any?) {
    override fun toString() = label.orEmpty()
}

/** A list of rows in a RecyclerView; a tapped row's item goes to pick. */
fun pickList(context: Context, adapter: TextRowsAdapter, pick: (Any?) -> Unit): RecyclerView {
    adapter.onPick = { pick((it as? PickRow)?.item) }
    return RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }
}

/** A room panel that lists the room's items under its layout and hands a tapped one to pick. */
abstract class RoomListFragment(layout: Int) : RoomPanelFragment(layout) {
    val adapter = TextRowsAdapter()

    abstract fun rows(): List<PickRow>

    open fun pick(item: Any?) {}

    fun reload() {
        adapter.rows.clear()
        adapter.rows.addAll(rows())
        adapter.refresh()
    }

    open fun listParent(root: View): ViewGroup = root as ViewGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        listParent(root).addView(pickList(root.context, adapter) { dismiss(); pick(it) })
        reload()
        return root
    }
}

/** The room's chat messages; the room tells it of new ones. */
class ChatsFragment : RoomListFragment(R.layout.fragment_chats), ChatListener {
    override fun rows() = OnAirCache.chatMessages.map { PickRow(it.msg, it) }

    override fun onChatMessage(message: String) = reload()

    override fun onResume() {
        super.onResume()
        ListenerRegistry.chatListener = this
    }
}

class ParticipantChatFragment : RoomPanelFragment(R.layout.fragment_participant_chat)
/** The joined session's actions of the room that opened it (ListenerRegistry.moreListener): its info and leaving. */
class MoreFragment : RoomListFragment(R.layout.fragment_more) {
    override fun rows() = listOf(PickRow(getString(R.string.session_info), "info"), PickRow(getString(R.string.leave_room), "leave"))

    override fun pick(item: Any?) {
        val room = ListenerRegistry.moreListener ?: return
        if (item == "info") room.openRoomInfo(SessionPrefs.sessionId()!!) else room.leaveRoom()
    }
}
/** The room's profile editor: its photo control offers the gallery (121) or the camera (123), whose results the room takes. */
class EditProfileFragment : RoomPanelFragment(R.layout.profile_edit) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.cameraIcon)!!.setOnClickListener { choosePhoto(it) }
    }

    private fun choosePhoto(view: View) {
        val room = requireActivity() as BaseActivity
        val dialog = Dialog(room, R.style.myDialogTheme)
        val photoBinding = ProfilePhotoDialogBinding.inflate(view.inflater)
        photoBinding.view.hide()
        photoBinding.delete.hide()
        dialog.setContentView(photoBinding.root)
        photoBinding.gallery.setOnClickListener {
            dialog.dismiss()
            room.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 121)
        }
        photoBinding.camera.setOnClickListener {
            dialog.dismiss()
            room.disposables += room.requestRuntimePermission(Manifest.permission.CAMERA).subscribe({
                room.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(room, BuildConfig.APPLICATION_ID + ".provider", newCameraFile(room))), 123)
            }, { showToast(R.string.permission_camera_disabled) })
        }
        dialog.show()
    }
}

/**
 * The room's members; the room tells it when one leaves. DispatchRunnable2 kind 11 lists the
 * active members once the view is up.
 */
class ParticipantsFragment : RoomListFragment(R.layout.fragment_participant), ParticipantsListener {
    @JvmField val participants: MutableList<com.zoho.backstage.model.onAir.OnAirRoomMemberEntity> = ArrayList()
    @JvmField var participantOptions: Any? = null
    lateinit var baseBinding: FragmentParticipantBinding

    override fun rows() = OnAirCache.roomMembers.map { PickRow(it.profile, it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_participant, container, false)
        val root = baseBinding.root
        listParent(root).addView(pickList(root.context, adapter) { dismiss(); pick(it) })
        reload()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchRunnable2(this, 11))
    }

    override fun onMemberLeft() = reload()

    override fun listParent(root: View): ViewGroup = root.findViewById<RecyclerView>(R.id.fragment_participant_list_rv)!!.parent as ViewGroup

    override fun onResume() {
        super.onResume()
        ListenerRegistry.participantsListener = this
    }
}

/** The event's booths; a picked one goes to the room's booth switch. */
class ExhibitorFragment : RoomListFragment(R.layout.fragment_exhibitor) {
    override fun rows() = BackstageDatabase.getInstance().exhibitorDao().getExhibitors().map { PickRow(it.name, it.id) }

    override fun pick(item: Any?) {
        ListenerRegistry.exhibitorListener?.onExhibitorSelected(item as String)
    }
}

/** The user's meetings, on the one page of its pager. */
class MeetingsFragment : RoomPanelFragment(R.layout.fragment_meetings) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MeetingsFragmentBinding>(inflater, R.layout.fragment_meetings, container, false)
        val adapter = TextRowsAdapter(ArrayList(OnAirCache.meetings))
        val list = pickList(inflater.context, adapter) { dismiss() }
        binding.fragmentMeetingsCloseIv.setOnClickListener { dismiss() }
        binding.fragmentMeetingsViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = 1
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any = list.also { container.addView(it) }
        }
        return binding.root
    }
}

/** The event's tables; a picked one goes to the room's table switch. */
class NetworkTablesFragment : RoomListFragment(R.layout.fragment_network_tables) {
    override fun rows() = OnAirCache.networkTables.map { PickRow(it.name, it) }

    override fun pick(item: Any?) {
        (activity as? NetworkTablesListener)?.openNetworkTable(item as NetworkTables)
    }
}

/**
 * The event's sessions, fetched; a picked one opens through the room, after the room has
 * registered the user for it when there is no registration yet.
 */
class SessionsFragment : RoomListFragment(R.layout.fragment_sessions) {
    private val sessions = ArrayList<PickRow>()

    override fun rows() = sessions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = EventData.getInstance()
        ApiClient.api().getEventSessions(event.portalId, event.eventId, SessionPrefs.authToken()).subscribe({ response ->
            sessions.addAll(response.sessions.map { PickRow(it.name, it.id) })
            reload()
        }, { })
    }

    override fun pick(item: Any?) {
        val id = item as String
        if (OnAirCache.findRegistration(id) == null) {
            ListenerRegistry.sessionJoinListener?.registerForSession(id, true)
        } else {
            ListenerRegistry.sessionJoinListener?.openRoomInfo(id)
        }
    }
}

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
}

/** A list in a plain RecyclerView, for the panels below that have no layout of their own. */
class ListBinding(context: Context) {
    @JvmField val slotsRecyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    @JvmField val chatRecyclerView: RecyclerView = slotsRecyclerView
}

/** Text rows for a list. */
open class TextRowsAdapter(val rows: MutableList<Any?> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onPick: ((Any?) -> Unit)? = null

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position].toString()
        holder.itemView.setOnClickListener { onPick?.invoke(rows[holder.bindingAdapterPosition]) }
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
}

/** The slots, one row each; a meeting slot shows its id. */
class AppointmentSlotAdapter(context: Context, slots: ArrayList<*>, val listener: AppointmentSlotFragment) :
    TextRowsAdapter(slots.mapTo(ArrayList()) { if (it is AppointmentSlot) PickRow(it.id, it) else it })

/** A room chat's messages. */
class ChatFragment : Fragment() {
    val chatMessages: MutableList<Any?> = ArrayList()
    val chatAdapter = TextRowsAdapter(chatMessages)
    val binding: ListBinding by lazy { ListBinding(requireContext()).also { it.chatRecyclerView.adapter = chatAdapter } }
    val hostActivity: Activity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.chatRecyclerView
}

/** A question card (arguments "question", its text, and "profile", the asker's profile id). */
class QuestionFragment : Fragment() {
    lateinit var itemQuestionBinding: ItemQuestionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        itemQuestionBinding = DataBindingUtil.inflate(inflater, R.layout.item_question, container, false)
        itemQuestionBinding.questionText.text = arguments?.getString("question")
        arguments?.getString("profile")?.let {
            itemQuestionBinding.profileView.setProfileMeta(BackstageDatabase.getInstance().profileMetasDao().findByProfile(it))
        }
        return itemQuestionBinding.root
    }
}

/** The meeting slots request's outcome. */
interface UserSlotsListener {
    fun onFailure(message: String?)
}
