package unnamed

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Chronometer
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.chennai.umagine.R
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.model.onAir.NetworkTablesResponse
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.model.onAir.ProfileMetas
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import java.util.Hashtable
import java.util.WeakHashMap
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

// The session room's UI-thread steps, posted with runOnUiThread; kind picks the step.

/** Joining a room ends the same way for every room kind: the details are kept and the conference attaches. */
object RoomJoin {
    fun attach(activity: SessionJoinActivity, details: JoinSessionDetailsResponse) {
        activity.joinDetails = details
        activity.database.joinSessionDetailsDao().clear()
        activity.database.joinSessionDetailsDao().insert(details)
        OnAirState.setRoomDetail(details.rDet.split("&")[0])
        activity.audioState = details.audioState
        activity.videoState = details.videoState
        activity.allowedAccess = details.allowedAccess
        SessionJoinActivity.onJoinDetailsReady(activity)
        ConferenceController.attach(activity, activity.lifecycle, activity, activity, details,
            activity.baseBinding.activitySessionCardView.itemSessionCardUserSvr)
        activity.dismissLoading()
        activity.refreshControls()
    }
}

/** The live session is joined (1). */
class SessionDetailsRunnable(private val response: JoinSessionDetailsResponse, private val activity: SessionJoinActivity, private val kind: Int) : Runnable {
    override fun run() {
        RoomJoin.attach(activity, response)
    }
}

/** The room's loader dialog: 2 shows it, 3 dismisses it; 0 and 1 finish a pending exit (back, leave). */
class SessionJoinLoaderTask(private val activity: SessionJoinActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.leaveRoom()
            1 -> {
                activity.exitPending = false
                activity.removeDisplayDataFragment()
            }
            2 -> if (loaders[activity]?.isShowing != true && !activity.isFinishing) {
                val dialog = Dialog(activity, R.style.myDialogTheme)
                dialog.setCancelable(false)
                dialog.setContentView(inflaterOf(activity).inflate(R.layout.loader_dialog, null))
                dialog.show()
                loaders[activity] = dialog
            }
            3 -> loaders.remove(activity)?.dismiss()
        }
    }

    companion object {
        private val loaders = WeakHashMap<SessionJoinActivity, Dialog>()
    }
}

/**
 * The room's view states: 0 nothing to join (empty state), 1 an audio stream left, 2 the connection
 * was lost, 4 published, 5 a question came, 6 the background changed, 7 the join failed.
 */
class SessionJoinViewTask(private val activity: SessionJoinActivity, private val kind: Int) : Runnable {
    override fun run() {
        val binding = activity.baseBinding
        when (kind) {
            0, 7 -> {
                activity.dismissLoading()
                makeGone(binding.activitySessionJoinVideoContainer)
                binding.activitySessionJoinNameTv.text = activity.getString(R.string.no_room_to_join)
                // The module button, gone until it has a label, offers the list of the room's module
                // (SessionJoinActivity's onClick reads its label).
                when (SessionPrefs.currentModule()) {
                    "SESSIONS" -> binding.activitySessionJoinViewModuleBtn.setText(R.string.view_sessions)
                    "NETWORKING" -> binding.activitySessionJoinViewModuleBtn.setText(R.string.view_network_tables)
                    "EXHIBITORS" -> binding.activitySessionJoinViewModuleBtn.setText(R.string.view_exhibitors)
                }
                if (binding.activitySessionJoinViewModuleBtn.text.isNotEmpty()) makeVisible(binding.activitySessionJoinViewModuleBtn)
            }
            1 -> activity.subscribersAdapter.notifyDataSetChanged()
            2 -> Toast.makeText(activity, R.string.connection_lost, Toast.LENGTH_SHORT).show()
            4 -> activity.dismissLoading()
            5 -> binding.activitySessionJoinBottomNavigation.getOrCreateBadge(R.id.menu_questions).setVisible(true)
            6 -> binding.activitySessionJoinVideoContainer.setBackgroundColor(
                if (OnAirCache.backgroundImageId != null) Color.DKGRAY else BACKGROUNDS[(OnAirCache.builtInBackground ?: 0) % BACKGROUNDS.size])
        }
    }

    companion object {
        private val BACKGROUNDS = intArrayOf(Color.BLACK, Color.parseColor("#1A237E"), Color.parseColor("#004D40"))
    }
}

/** 3 a chat message came, 4 participants changed, 5 messages changed, 7 the event loaded, 8 registering failed. */
class SessionJoinStateTask(private val activity: SessionJoinActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3, 5 -> ListenerRegistry.chatListener?.onChatMessage("")
            4 -> activity.subscribersAdapter.notifyDataSetChanged()
            7 -> activity.baseBinding.activitySessionJoinRecordingTv.visibility = View.GONE
            8 -> Toast.makeText(activity, R.string.registration_failed, Toast.LENGTH_SHORT).show()
        }
    }
}

/** 0 the screen refreshes, 1 back from a panel, 2 the session ended, 3 this user was removed from the room. */
class SessionJoinRefreshTask(private val activity: SessionJoinActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> activity.refreshControls()
            2 -> activity.updateStatus(Constants.STATUS_ENDED)
            3 -> activity.exitSession()
        }
    }
}

/** The mic and camera controls follow the access flags (0), also once the stage is joined (2). */
class SessionJoinControlsTask(private val activity: SessionJoinActivity, private val kind: Int) : Runnable {
    override fun run() {
        val binding = activity.baseBinding
        val mic = binding.activitySessionJoinMicIv
        mic.alpha = if (activity.micEnabled) 1.0f else 0.5f
        mic.tag = activity.getString(
            when {
                !activity.micEnabled -> R.string.send_request
                activity.localAudioOn -> R.string.mic_unmuted_with_permission
                else -> R.string.mic_muted_with_permission
            }
        )
        mic.setImageResource(if (activity.localAudioOn) R.drawable.ic_mic_filled else R.drawable.ic_mic_mute_filled)
        binding.activitySessionJoinVideoFab.alpha = if (activity.cameraEnabled) 1.0f else 0.5f
        if (kind == 2) makeVisible(mic)
    }
}

/** 0 the stage is laid out again, 2 the local stream started. */
class SessionJoinStageTask(private val activity: SessionJoinActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.dismissLoading()
        activity.refreshControls()
    }
}

/** Publishing started or stopped: the audio progress goes. */
class SessionJoinPublishTask(private val activity: SessionJoinActivity, private val publishing: Boolean) : Runnable {
    override fun run() {
        makeGone(activity.baseBinding.activitySessionJoinAudioPb)
    }
}

/** The local stream's camera and mic changed. */
class SessionJoinPublisherTask(private val activity: SessionJoinActivity, private val video: Boolean, private val audio: Boolean) : Runnable {
    override fun run() {
        activity.localVideoOn = video
        activity.localAudioOn = audio
        makeGone(activity.baseBinding.activitySessionJoinAudioPb)
        activity.refreshControls()
    }
}

/** A number from the room: a recording state (1 recording) or a conference error code. */
class SessionJoinCodeTask(private val code: Int, private val activity: SessionJoinActivity) : Runnable {
    override fun run() {
        SessionPrefs.setRecording(code == 1)
        activity.baseBinding.activitySessionJoinRecordingTv.visibility = if (code == 1) View.VISIBLE else View.GONE
    }
}

/** After registering: a session to be joined opens. */
class SessionJoinRegistrationTask(private val activity: SessionJoinActivity, private val sessionId: String, private val join: Boolean) : Runnable {
    override fun run() {
        if (join) activity.openSession(sessionId)
    }
}

/** The room was restarted: the room screen refreshes. */
object SessionJoinResetTask : Runnable {
    override fun run() {
        ListenerRegistry.sessionJoinListener?.onRefresh()
    }
}

/** The status text: the shown status (Networking always shows LIVE) and the real one. */
class StatusTextRunnable(private val activity: SessionJoinActivity, private val shown: Ref.ObjectRef<String>, private val status: String, private val kind: Int) : Runnable {
    override fun run() {
        activity.supportActionBar?.subtitle = shown.element
        if (status == Constants.STATUS_ENDED) activity.baseBinding.activitySessionJoinChronometer.stop()
    }
}

/** 15 the rehearsal is joined (response, activity); 14 a question changed (activity, message); 13 a subscriber connected. */
class ActivityDataRunnable(private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> RoomJoin.attach(second as SessionJoinActivity, first as JoinSessionDetailsResponse)
            14 -> {
                @Suppress("UNCHECKED_CAST")
                ListenerRegistry.questionsListener?.sessionBasedWmsMessage(second as Hashtable<String, String>)
            }
            13 -> (second as SessionJoinActivity).subscribersAdapter.notifyDataSetChanged()
        }
    }
}

/** 13 the video button (view, activity) turns the camera on or off; 14 an emoji (activity, emoji) shows. */
class ActivityItemRunnable(private val first: Any, private val second: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val activity = second as SessionJoinActivity
                activity.localVideoOn = !activity.localVideoOn
                ConferenceManager.publish(activity.micEnabled && activity.localAudioOn, activity.cameraEnabled && activity.localVideoOn)
                activity.refreshControls()
            }
            14 -> Toast.makeText(first as SessionJoinActivity, second as String, Toast.LENGTH_SHORT).show()
        }
    }
}

/** 13 the network tables are loaded (activity, response); 11 an audio stream came (activity, stream). */
class ActivityResultRunnable(private val activity: SessionJoinActivity, private val value: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> OnAirCache.networkTables = ArrayList((value as NetworkTablesResponse).networkTables.orEmpty())
            11 -> {
                activity.audioStreams.add(value as AudioStream)
                activity.subscribersAdapter.notifyDataSetChanged()
            }
        }
    }
}

/** 6 a poll came (poll, activity, message): the polls badge shows; 5 a profile came (activity, profile, message). */
class ActivityMessageRunnable(private val first: Any, private val second: Any, private val message: Hashtable<String, String>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (second as SessionJoinActivity).baseBinding.activitySessionJoinBottomNavigation.getOrCreateBadge(R.id.menu_polls).setVisible(true)
            5 -> (first as SessionJoinActivity).refreshParticipants()
        }
    }
}

/** 17 the event logo (url, activity); 16 the local stream changed (activity, publisher); 18 an audio stream changed. */
class ActivityPairRunnable(private val first: Any?, private val second: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (second as SessionJoinActivity).supportActionBar?.title = if (first == null) null else ""
            16 -> (first as SessionJoinActivity).refreshControls()
            18 -> (first as SessionJoinActivity).subscribersAdapter.notifyDataSetChanged()
        }
    }
}

/** The stage shows a question or poll: it becomes the room's active one, shown as a card in the display container. */
class DisplayDataRunnable(private val activity: SessionJoinActivity, private val type: DisplayType, private val id: String, private val kind: Int) : Runnable {
    override fun run() {
        val card = Bundle()
        if (type == DisplayType.QUESTION) {
            OnAirCache.activeQuestion = OnAirCache.questions.firstOrNull { it.id == id }
            card.putString("question", OnAirCache.activeQuestion?.question)
            card.putString("profile", OnAirCache.activeQuestion?.createdBy)
        } else {
            OnAirCache.activePoll = OnAirCache.polls.firstOrNull { it.id == id }
            // A poll is shown as the polls list shows it, by its id.
            card.putString("question", id)
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.activity_session_join_display_data_container, QuestionFragment().also { it.arguments = card }).commit()
        activity.refreshStage()
    }
}

/** A module switch went through. */
class ModuleActionRunnable(private val response: Any, private val id: String, private val activity: SessionJoinActivity, private val onSuccess: () -> Unit, private val kind: Int) : Runnable {
    override fun run() {
        onSuccess()
    }
}

/** Opens another room: a table, a session or a booth. */
class NavigationRunnable(private val activity: SessionJoinActivity, private val table: com.zoho.backstage.model.onAir.NetworkTables?,
                         private val sessionId: String?, private val exhibitor: String?) : Runnable {
    override fun run() {
        when {
            table != null -> {
                activity.finish()
                val intent = Intent(activity, SessionJoinActivity::class.java)
                intent.putExtra("networkTable", table)
                activity.startActivity(intent)
            }
            sessionId != null -> activity.openSession(sessionId)
            exhibitor != null -> activity.onExhibitorSelected(exhibitor)
        }
    }
}

/** Runs the room's background load (2), or ends a finished upload chain with the event's details (0). */
class SessionJoinCallable(private val target: Any, private val kind: Int) : Callable<OnAirDataLoader.Result>, Supplier<OnAirDataLoader.Result> {
    override fun call(): OnAirDataLoader.Result =
        if (kind == 2) (target as OnAirDataLoader).load() else OnAirDataLoader.Result(EventDetailsResponse.getInstance())

    override fun get(): OnAirDataLoader.Result = call()
}

class DialogCloseAction(private val dialog: Dialog, private val kind: Int) : Action {
    override fun run() {
        dialog.dismiss()
    }
}

class ShowDialogOnSubscribe(private val dialog: Dialog) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        dialog.show()
    }
}

class DialogDismissClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

class DialogClickAction(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

class DialogButtonAction(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

/** Exit confirmed: the room is left and the screen exits (from back), or only the room is left. */
class ExitClickAction(private val activity: SessionJoinActivity, private val disConnect: Boolean?, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        if (disConnect == true) {
            activity.leaveRoom()
            activity.exitSession()
        } else {
            activity.leaveWithStatus(Constants.STATUS_LEFT)
        }
    }
}

/** A no-argument callback. */
fun interface DismissAction {
    fun invoke()
}

class AlertDismissListener(private val action: DismissAction) : android.content.DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: android.content.DialogInterface) {
        action.invoke()
    }
}

/** Leave the room and go to the booth. */
class LeaveBoothClickListener(private val dialog: AlertDialog, private val activity: SessionJoinActivity, private val exhibitorId: String,
                              private val profile: UserProfileEntity) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.leaveRoom()
        activity.openExhibitor(exhibitorId, true)
    }
}

/** Go to the booth (sharing one's details with it). */
class LeaveExhibitorClickListener(private val dialog: AlertDialog, private val activity: SessionJoinActivity, private val exhibitorId: String,
                                  private val join: Boolean) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.openExhibitor(exhibitorId, join)
    }
}

/** The like button: a reaction emoji to the room. */
class ReactionClickListener(private val activity: SessionJoinActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        Toast.makeText(activity, "\uD83D\uDC4D", Toast.LENGTH_SHORT).show()
    }
}

/** 0 the join button joins the session again; 1 the drawer's exit leaves the virtual space. */
class SessionJoinClickListener(private val activity: SessionJoinActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) activity.showExitDialog(true) else if (activity.sessionId != null) activity.fetchSessionDetails()
    }
}

/** The enter button opens the event's sessions. */
class SessionEntryClickListener(private val activity: SessionJoinActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SessionsFragment().show(activity.supportFragmentManager, "SessionsFragment")
    }
}

class SessionChronometerTickListener(private val activity: SessionJoinActivity) : Chronometer.OnChronometerTickListener {
    override fun onChronometerTick(chronometer: Chronometer) {}
}

/** The room layout's handler: the mic button opens its options. */
class SessionJoinHandler(private val activity: SessionJoinActivity, val sessionId: String?) {
    fun onMicClick(view: View) = activity.showOptions(view)
}

/** Asks for a permission; completes once it is granted, fails when it is not granted yet. */
class PermissionRequestSource(private val activity: SessionJoinActivity, private val permission: String, private val request: Boolean) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        if (PermissionUtils.checkPermission(activity, permission) == 0) {
            emitter.onComplete()
        } else {
            if (request) androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(permission), 2)
            emitter.onError(SecurityException("$permission not granted"))
        }
    }
}

/** The mic permission is granted: the mic goes on. */
class PermissionGrantedAction(private val activity: SessionJoinActivity, private val kind: Int) : Action {
    override fun run() {
        activity.localAudioOn = true
        ConferenceManager.publish(activity.micEnabled && activity.localAudioOn, activity.cameraEnabled && activity.localVideoOn)
        activity.refreshControls()
    }
}

class AudioPermissionError(private val activity: SessionJoinActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Toast.makeText(activity, R.string.mic_permission_needed, Toast.LENGTH_SHORT).show()
    }
}
