/*
 * Runs one small deferred action picked by the integer kind, casting target and payload to the
 * types that action expects. Each task is built with fixed arguments and posted to some executor,
 * queue or UI thread; run then branches once and keeps no state of its own. Several branches pass
 * work on instead of finishing it: kind 6 and kind 13 put new actions on an ActionQueue, kind 7
 * posts a kind 8 DispatchTask on the image consumer's executor, and kind 18 posts a CallbackTask
 * on the encoder's callback executor. The branches cover camera session, surface, GL and encoder
 * bookkeeping, plus screen updates for the event, session-join, chat, event-list and question
 * screens. Kind 14, every negative kind and every kind above 26 fall through to the final branch,
 * which reports an HTTP failure to a listener.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.MediaFormat
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.chennai.umagine.R
import com.zoho.backstage.EventSync
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.activity.SessionJoinActivity.SubscriberListener
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.model.onAir.ProfileMetas
import com.zoho.backstage.model.onAir.RoomUserData
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity
import com.zoho.backstage.view.MovableFloatingActionButton
import com.zoho.backstage.view.ZTextView
import com.zoho.showtime.conference.model.PluginType

import retrofit2.HttpException

import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONArray
import org.json.JSONObject

/**
 * Runnable that performs one of several small deferred actions; [kind] selects the action,
 * [target] and [payload] are its two arguments.
 */
public class DispatchTask(@JvmField val target: Any?, @JvmField val payload: Any?, @JvmField val kind: Int) : java.lang.Runnable {
    /**
     * Each branch casts target and payload without checks, so a task built with a kind and
     * argument types that don't match compiles and constructs fine but fails with
     * ClassCastException only when run.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                // Kind 0 starts a session config update and ties the caller's sink to a future
                // that follows that update, with FutureUtils.propagate linking the two.
                val control = this.target as CaptureControl
                val sink = this.payload as FutureBridge.Sink
                // The update must run before the waiter is built, because the waiter is given the
                // id this call returns.
                val sessionUpdateId = control.updateSessionConfig()
                FutureUtils.propagate(FutureBridge.create(SessionUpdateWaiter(control, sessionUpdateId)), sink)
            }
            // Kinds 1 to 4 each forward to a single call. Kind 2 ignores payload, and kinds 3 and
            // 4 call through the adapter's wrapped callback field.
            1 -> (this.target as SessionHandler).process(this.payload as SessionRequest)
            2 -> (this.target as Scheduler.Task).perform()
            3 -> (this.target as CaptureSessionCallbacks.Adapter).callback.onConfigureFailed(this.payload as CameraCaptureSession)
            4 -> (this.target as DeviceCallbacks.Adapter).callback.onOpened(this.payload as CameraDevice)
            5 -> {
                // Kind 5 delivers the state held in target to the listener held in payload.
                val state = this.target as ObservedState
                val listener = this.payload as StateSource.Listener
                listener.onUpdate(state)
            }
            // The Surface is not used here. It is wrapped in a KindTask of kind 3 and queued, so
            // that work runs only when the queue reaches it.
            6 -> (this.target as ActionQueue).enqueue(KindTask(3, this.payload as Surface))
            7 -> {
                // Kind 7 must run on the main thread, as checkMainThread is called before anything
                // else. A closed handler drops the image: no reset, no update and no hand-off.
                val holder = this.target as ImageListenerHolder
                val image = this.payload as androidx.camera.core.d
                val handler = holder.handler as ImageHandler
                ThreadChecks.checkMainThread()
                if (!handler.closed) {
                    // reset and then update run on this thread before the consumer is scheduled,
                    // so both are done before the image leaves the main thread.
                    handler.reset()
                    handler.update()
                    val consumer: ImageConsumer = handler.consumer
                    // The hand-off posts kind 8 on the consumer's own executor, so that branch
                    // runs there and not on the main thread.
                    consumer.executor.execute(DispatchTask(consumer, image, 8))
                }
            }
            8 -> {
                // Kind 8 only requires the consumer's callback and the image to be non-null.
                // Either being null throws NullPointerException on the consumer's executor.
                val consumer = this.target as ImageConsumer
                val image = this.payload as androidx.camera.core.d
                Objects.requireNonNull(consumer.callback)
                Objects.requireNonNull(image)
            }
            9 -> {
                // Kind 9 waits for the surface to terminate. The payload is a stack trace captured
                // by whoever created the task, and it is kept only for the error message.
                val surface = this.target as ManagedSurface
                val stackTrace = this.payload as String
                try {
                    // get blocks the thread running this task until the termination future
                    // completes, so that executor thread is held for the whole wait.
                    surface.terminationFuture.get()
                    // decrementAndGet lowers the shared total before it is printed, so the log
                    // shows the count with this surface gone. A total of 3 with 1 in use logs 2
                    // and 1.
                    surface.printCounts("Surface terminated", ManagedSurface.totalCount.decrementAndGet(), ManagedSurface.usedCount.get())
                } catch (e: Exception) {
                    // Any exception from the future ends up here, including cancellation,
                    // interruption or a failed termination. It is logged with the saved stack
                    // trace and then rethrown as IllegalArgumentException with the cause attached.
                    CameraLog.logError("DeferrableSurface",
                            "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    // closed and useCount are read under the surface's lock, so the message shows
                    // both values from the same moment.
                    synchronized(surface.lock) {
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.closed, surface.useCount), e)
                    }
                }
            }
            10 -> {
                // Kind 10 delivers nothing once the adapter's active flag is false, so an observer
                // deactivated before this task runs gets neither data nor failure.
                val adapter = this.target as ObservableData.ObserverAdapter
                val result = this.payload as ObservableData.Result
                if (adapter.active.get()) {
                    // A successful result goes to onData with its value. Otherwise the error must
                    // be non-null before it is passed to onFailure.
                    if (result.isSuccess()) {
                        val observer: DataSource.Listener = adapter.observer
                        if (!result.isSuccess()) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        observer.onData(result.value)
                    } else {
                        Objects.requireNonNull(result.error)
                        adapter.observer.onFailure(result.error)
                    }
                }
            }
            11 -> {
                // Kind 11 gets the Android Surface for an output, with the GL executor and an
                // OutputCloseListener for this processor and output. It then records the Surface
                // in the renderer's map and the processor's map.
                val processor = this.target as GlSurfaceProcessor
                val output = this.payload as OutputSurface
                val surface: Surface = output.getSurface(processor.glExecutor, OutputCloseListener(processor, output))
                val renderer: GlRenderer = processor.renderer
                // Both checks come before either map changes, so if one of them throws, neither
                // map is touched.
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                // Register the surface without an EGL surface until one is needed
                if (!renderer.outputSurfaceMap.containsKey(surface)) {
                    // An existing entry is left alone, so a Surface that already has a value in
                    // the map is not set back to NO_OUTPUT_SURFACE.
                    renderer.outputSurfaceMap.put(surface, GlRenderer.NO_OUTPUT_SURFACE)
                }
                // The processor's map is keyed by the output object, which lets a later lookup by
                // output find the Surface registered above.
                processor.outputSurfaces.put(output, surface)
            }
            // Kind 12 only appends the request to the processor's pending list. Nothing here
            // starts processing it.
            12 -> (this.target as GlSurfaceProcessor).pendingRequests.add(this.payload as GlSurfaceProcessor.PendingRequest)
            13 -> {
                val holder = this.target as SurfaceRequestHolder
                // The queue is read from the AtomicReference when the task runs, not when the task
                // was built, so the queue stored most recently receives the SurfaceAction.
                val reference = this.payload as AtomicReference<*>
                (reference.get() as ActionQueue).enqueue(SurfaceAction(holder))
            }
            // Kinds 15 to 17 each remove the payload from one of the encoder's collections:
            // acquisition sinks, input buffers or observers.
            15 -> (this.target as VideoEncoder).acquisitions.remove(this.payload as FutureBridge.Sink)
            16 -> (this.target as VideoEncoder).inputBuffers.remove(this.payload as EncoderInput)
            17 -> {
                val registry = this.target as VideoEncoder.ObserverRegistry
                val listener = this.payload as DataSource.Listener
                val observers = registry.observers
                // A null listener throws NullPointerException here, before the observer set is
                // touched.
                Objects.requireNonNull(listener)
                observers.remove(listener)
            }
            18 -> {
                // Kind 18 handles an output format change. After a codec reset it only logs a
                // warning, and the format is not passed on.
                val callback = this.target as VideoEncoder.CodecCallback
                val format = this.payload as MediaFormat
                if (callback.codecReset) {
                    CameraLog.logWarning(callback.encoder.tag, "Receives onOutputFormatChanged after codec is reset.")
                } else {
                    // The encoder state is turned into an ordinal. Ordinals 0, 7 and 8 drop the
                    // event silently, 1 to 6 forward it, and any other ordinal throws with the
                    // state's name. For example, ordinal 3 forwards and ordinal 8 does nothing.
                    when (EncoderStates.ordinal(callback.encoder.state)) {
                        0, 7, 8 -> {
                        }
                        1, 2, 3, 4, 5, 6 -> {
                            val listener: EncoderListener
                            val executor: Executor
                            // The listener and the executor are read together under the encoder's
                            // lock, so they form one matching pair. execute is called only after
                            // the lock is released.
                            synchronized(callback.encoder.lock) {
                                val encoder = callback.encoder
                                listener = encoder.encoderListener
                                executor = encoder.callbackExecutor
                            }
                            try {
                                // The listener is not called directly here. It receives the format
                                // through a CallbackTask run on the encoder's callback executor.
                                executor.execute(CallbackTask(listener, format, 6))
                            } catch (e: RejectedExecutionException) {
                                // If the executor rejects the task, for example because it has
                                // been shut down, only an error is logged and this format change
                                // never reaches the listener.
                                CameraLog.logErrorWithCause(callback.encoder.tag, "Unable to post to the supplied executor.", e)
                            }
                        }
                        else -> throw IllegalStateException("Unknown state: " + EncoderStates.name(callback.encoder.state))
                    }
                }
            }
            19 -> {
                // Kind 19 hides the scan button and builds a dialog from the leads_disabled_alert
                // layout. If the inflated root has no binding, the dialog is created but never
                // shown and the dismiss action is never attached.
                val activity = this.target as EventActivity
                val onAlertDismiss = this.payload as DismissAction
                val button: MovableFloatingActionButton = activity.baseBinding.scanIv
                ViewExtensions.hide(button)
                val dialogBuilder = AlertDialog.Builder(activity)
                val inflater: LayoutInflater = CommonUtils.getLayoutInflater(activity)
                val root: View = DataBindingUtil.inflate<LeadsDisabledAlertBinding>(inflater, R.layout.leads_disabled_alert, null, false).root
                dialogBuilder.setView(root)
                // Because the dialog cannot be cancelled, back presses and outside touches don't
                // close it. Closing depends on the click actions set on the close icon and the
                // okay button below.
                dialogBuilder.setCancelable(false)
                val dialog: AlertDialog = dialogBuilder.create()
                val dialogViewBinding = DataBindingUtil.getBinding<LeadsDisabledAlertBinding>(root)
                if (dialogViewBinding != null) {
                    val okayButton: ZTextView = dialogViewBinding.leadsDisabledAlertOkayBtn
                    // The okay button's tint comes from ThemeUtils.colorFor with the key
                    // primaryColor and the themeColorPrimary resource color as its second
                    // argument.
                    ViewStyling.applyTint(okayButton, ThemeUtils.colorFor("primaryColor", ThemeUtils.getColor(R.color.themeColorPrimary)))
                    val titleView: TextView = dialogViewBinding.leadsDisabledAlertTitleTv
                    val title: String? = LocaleStrings.lookup("msg.error.lead.facility.unavailable.title")
                    // A null lookup falls back to the app's string resources, so a missing
                    // localization key still leaves the title with text. The description uses the
                    // same fallback.
                    titleView.text = title ?: activity.getString(R.string.lead_scan_not_available)
                    val descriptionView: TextView = dialogViewBinding.leadsDisabledAlertDescTv
                    val description: String? = LocaleStrings.lookup("msg.error.lead.facility.unavailable.desc")
                    descriptionView.text = description ?: activity.getString(R.string.get_in_touch_with_org)
                    dialogViewBinding.leadsDisabledAlertCloseIv.setOnClickListener(DialogClickAction(dialog, 1))
                    dialogViewBinding.leadsDisabledAlertOkayBtn.setOnClickListener(DialogButtonAction(dialog, 0))
                    // The caller's action is attached as the dialog's dismiss listener through
                    // AlertDismissListener, so it is tied to the dialog's dismissal rather than to
                    // one particular button.
                    dialog.setOnDismissListener(AlertDismissListener(onAlertDismiss))
                    dialog.show()
                }
            }
            20 -> {
                val activity = this.target as EventActivity
                val link = this.payload as String
                // Kind 20 opens the link from the payload in the event activity, passing fixed
                // arguments false and 12.
                AppUtils.openLink(activity, link, false, 12)
            }
            21 -> {
                val view = this.target as View
                val activity = this.payload as SessionJoinActivity
                // The mic icon's tag holds its current state as one of several localized strings,
                // compared with equals. A tag that matches none of them makes this branch do
                // nothing.
                val tag: Any? = view.tag
                if (tag == activity.getString(R.string.send_request)) {
                    val fragment: BaseDialog = MicRequestFragment()
                    // The request dialog is shown on AppState.currentActivity, not on the session
                    // activity in payload. The !! throws NullPointerException when no current
                    // activity is set.
                    val currentActivity: BaseActivity = AppState.currentActivity!!
                    fragment.showDialog(currentActivity.supportFragmentManager, "MicRequestFragment")
                } else if (tag == activity.getString(R.string.mic_access_approved)) {
                    activity.requestAudioPermission()
                } else if (tag == activity.getString(R.string.mic_muted_with_permission)) {
                    // Runtime permissions only exist above API 22
                    if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && PermissionUtils.checkPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED)) {
                        // This point is reached on API 22 or lower, or when RECORD_AUDIO is
                        // already granted. On API 23 without the grant, only
                        // requestAudioPermission runs. The tag switches to the unmuted state
                        // before audio starts, so the next tap takes the mute branch.
                        val bar: ProgressBar = activity.baseBinding.activitySessionJoinAudioPb
                        ViewExtensions.show(bar)
                        activity.baseBinding.activitySessionJoinMicIv.setImageResource(R.drawable.ic_mic_filled)
                        activity.baseBinding.activitySessionJoinMicIv.setTag(activity.getString(R.string.mic_unmuted_with_permission))
                        activity.localAudioOn = true
                        // Audio is enabled through the first path that applies: media stream, then
                        // the VIDEOROOM toggle, then the audio bridge. Without a bridge, audio is
                        // started from scratch, with video included only when local video is on
                        // and the user is publishing.
                        if (ConferenceManager.useMediaStream) {
                            ConferenceManager.setAudioEnabled(true, true)
                        } else if (ConferenceManager.pluginType == PluginType.VIDEOROOM) {
                            ConferenceManager.toggleAudio(true, ConferenceManager.isPublishing)
                        } else {
                            val audioBridge: AudioBridge? = ConferenceManager.audioBridge
                            if (audioBridge != null) {
                                audioBridge.unmute(null, null)
                            } else {
                                ConferenceManager.startAudio(activity.audioSession, activity.localVideoOn && ConferenceManager.isPublishing)
                            }
                        }
                    } else {
                        activity.requestAudioPermission()
                    }
                } else if (tag == activity.getString(R.string.mic_unmuted_with_permission)) {
                    // Muting mirrors unmuting. The icon and tag flip first, localAudioOn becomes
                    // false, and that value is passed to the same chain of audio paths.
                    activity.baseBinding.activitySessionJoinMicIv.setImageResource(R.drawable.ic_mic_mute_filled)
                    activity.baseBinding.activitySessionJoinMicIv.setTag(activity.getString(R.string.mic_muted_with_permission))
                    activity.localAudioOn = false
                    val bar: ProgressBar = activity.baseBinding.activitySessionJoinAudioPb
                    // The progress bar is shown on muting as well as on unmuting. This branch
                    // never hides it.
                    ViewExtensions.show(bar)
                    if (ConferenceManager.useMediaStream) {
                        ConferenceManager.setAudioEnabled(activity.localAudioOn, true)
                    } else if (ConferenceManager.pluginType == PluginType.VIDEOROOM) {
                        ConferenceManager.toggleAudio(activity.localAudioOn, ConferenceManager.isPublishing)
                    } else {
                        // An audio bridge is muted; only without one is the mic not initialised.
                        val audioBridge: AudioBridge? = ConferenceManager.audioBridge
                        if (audioBridge != null) audioBridge.mute(null, null) else AppUtils.showToast("mic not initialised")
                    }
                } else if (tag == activity.getString(R.string.sent_request)) {
                    // For a request already sent, or a mic muted by the host, only a toast
                    // appears. The tag and the audio state stay as they are.
                    AppUtils.showToast(activity.getString(R.string.waiting_for_host_to_accept_req))
                } else if (tag == activity.getString(R.string.mic_muted_by_host)) {
                    AppUtils.showToast(activity.getString(R.string.mic_muted_by_host))
                }
            }
            22 -> {
                val subscriber = this.target as Subscriber
                val activity = this.payload as SessionJoinActivity
                // Camera streams go to the subscriber grid. Every other stream type is handled as
                // a screen share below.
                if (subscriber.streamType == StreamKind.Media.Camera) {
                    // Both branches store room user data for the subscriber and the first on-air
                    // member with the same userId, or null when none matches. A userId already in
                    // subscriberMap updates its adapter entry; an unknown one is added.
                    if (activity.subscriberMap.containsKey(subscriber.userId)) {
                        val userId = subscriber.userId
                        val member: RoomMember? = activity.onAirMembers.firstOrNull { it.userId == subscriber.userId }
                        activity.updateRoomUser(RoomUserData(subscriber, userId, member))
                        activity.subscribersAdapter.update(subscriber)
                    } else {
                        val userId = subscriber.userId
                        val member: RoomMember? = activity.onAirMembers.firstOrNull { it.userId == subscriber.userId }
                        activity.updateRoomUser(RoomUserData(subscriber, userId, member))
                        activity.subscribersAdapter.add(subscriber)
                    }
                } else {
                    // The first non-camera subscriber becomes currentSubscriber. Later ones leave
                    // it as it is, but each is still appended to pendingSubscribers.
                    if (activity.currentSubscriber == null) {
                        activity.currentSubscriber = subscriber
                    }
                    activity.pendingSubscribers.add(subscriber)
                    // The loop visits every pending subscriber, not just the new one. Pending
                    // items are started, and every other item rewrites the same presenter views,
                    // so the last non-pending item in the list decides what they show.
                    for (item in activity.pendingSubscribers) {
                        if (item.isPending()) {
                            item.start()
                            continue
                        }
                        // When a stored member record exists, the role and presenter name are
                        // shown. Without one, the role, presenter text and presenter divider are
                        // all hidden.
                        val entity: OnAirRoomMemberEntity? = activity.database.onAirRoomMemberDao().findByUserId(item.userId)
                        if (entity != null) {
                            val roleLabel: String = LocaleStrings.roleLabel(activity, entity.getProfile(), activity.eventId)
                            val roleColor: Int = LocaleStrings.roleColor(activity, roleLabel)
                            // The role view is hidden only when the conference role is 10, but its
                            // text and tint are still set below in every case.
                            if (entity.getConfRole() != 10) {
                                val roleView: ZTextView = activity.baseBinding.activitySessionJoinScreenShareRoleTv
                                ViewExtensions.show(roleView)
                            } else {
                                val roleView: ZTextView = activity.baseBinding.activitySessionJoinScreenShareRoleTv
                                ViewExtensions.hide(roleView)
                            }
                            val presenterDiv: View = activity.baseBinding.activitySessionJoinScreenSharePresenterDiv
                            ViewExtensions.show(presenterDiv)
                            val presenterView: ZTextView = activity.baseBinding.activitySessionJoinScreenSharePresenterTv
                            ViewExtensions.show(presenterView)
                            activity.baseBinding.activitySessionJoinScreenShareRoleTv.text = roleLabel
                            val roleView: ZTextView = activity.baseBinding.activitySessionJoinScreenShareRoleTv
                            ViewStyling.applyTint(roleView, roleColor)
                            val metas: ProfileMetas? = activity.database.profileMetasDao().findByProfile(entity.getProfile())
                            val presenterText: TextView = activity.baseBinding.activitySessionJoinScreenSharePresenterTv
                            // The presenter line is the profile name, a space, and then the
                            // is_presenting string.
                            val name: CharSequence = TextUtils.concat(metas?.getName(), " ")
                            val presenting: CharSequence = TextUtils.concat(name, activity.getString(R.string.is_presenting))
                            presenterText.text = presenting
                            continue
                        }
                        val roleView: ZTextView = activity.baseBinding.activitySessionJoinScreenShareRoleTv
                        ViewExtensions.hide(roleView)
                        val presenterView: ZTextView = activity.baseBinding.activitySessionJoinScreenSharePresenterTv
                        ViewExtensions.hide(presenterView)
                        val presenterDiv: View = activity.baseBinding.activitySessionJoinScreenSharePresenterDiv
                        ViewExtensions.hide(presenterDiv)
                    }
                    val screenMode = activity.sessionMode
                    // Session modes 0 and 2 hide the role and presenter views after the loop,
                    // overriding whatever the loop showed.
                    if (screenMode == 0 || screenMode == 2) {
                        val roleView: ZTextView = activity.baseBinding.activitySessionJoinScreenShareRoleTv
                        ViewExtensions.hide(roleView)
                        val presenterView: ZTextView = activity.baseBinding.activitySessionJoinScreenSharePresenterTv
                        ViewExtensions.hide(presenterView)
                        val presenterDiv: View = activity.baseBinding.activitySessionJoinScreenSharePresenterDiv
                        ViewExtensions.hide(presenterDiv)
                    }
                    // The screen-share layout is shown and becomes the subscriber's render view
                    // with zoom enabled. The listener is attached last, after the view has been
                    // assigned.
                    val screenShareLayout: ConstraintLayout = activity.baseBinding.activitySessionJoinScreenShareCl
                    ViewExtensions.show(screenShareLayout)
                    activity.baseBinding.activitySessionJoinScreenShareView.setEnableZoomGesture(true)
                    subscriber.view = activity.baseBinding.activitySessionJoinScreenShareView
                    subscriber.setListener(SubscriberListener(activity, subscriber))
                }
                // On the SESSIONS screen, the broadcast status layout is hidden for camera and
                // screen-share subscribers alike.
                if (AppNavigator.currentScreen() == "SESSIONS") {
                    val statusLayout: ConstraintLayout = activity.baseBinding.activitySessionJoinBroadcastStatusCl
                    ViewExtensions.hide(statusLayout)
                }
            }
            23 -> {
                val activity = this.target as SessionJoinActivity
                val userId = this.payload as String
                // Kind 23 parses the userId string to Long at each use, so a non-numeric id throws
                // NumberFormatException before anything is removed.
                if (activity.subscriberMap.containsKey(userId.toLong())) {
                    val keys: Set<Long> = activity.subscriberMap.keys
                    // The index is taken from the key set before the entry is removed, and the
                    // adapter row at that index is then dropped. This relies on adapter rows
                    // following the map's key order.
                    val index = CollectionHelpers.indexOf(keys, userId.toLong())
                    activity.subscriberMap.remove(userId.toLong())
                    activity.subscribersAdapter.removeAt(index)
                }
            }
            24 -> {
                val chatMessage = this.target as List<*>
                val fragment = this.payload as ChatFragment
                // Kind 24 inserts older messages at the front and then scrolls to the last
                // position, which keeps the newest message in view. With 20 messages and a batch
                // of 10, the list grows to 30 and position 29 is shown.
                if (!chatMessage.isEmpty()) {
                    fragment.chatMessages.addAll(0, chatMessage)
                    fragment.chatAdapter.refresh()
                    fragment.binding.chatRecyclerView.scrollToPosition(fragment.chatMessages.size - 1)
                } else {
                    // An empty batch instead posts a UiTask on the host activity's UI thread, or
                    // does nothing when the fragment has no host activity.
                    val activity: Activity? = fragment.hostActivity
                    activity?.runOnUiThread(UiTask(fragment, 16))
                }
            }
            25 -> {
                val fragment = this.target as EventListFragment
                val query = this.payload as String?
                val dao: PortalEventMetaDao = fragment.database.portalEventMetaDao()
                // Kind 25 loads every stored event for a null or empty query and searches for any
                // other query. The same test decides which lists and counters are updated below.
                val list: List<PortalEventMetaEntity> = if (query == null || query.length == 0) {
                    dao.getAll()
                } else {
                    dao.search(query)
                }
                // resultCount holds the size of this batch only, not the total that has built up
                // across loads.
                fragment.resultCount = list.size
                if (query != null && query.length > 0) {
                    // Search results replace the previous search set. The all-events path appends
                    // to allEvents and cachedEvents instead, so two loads of 10 events leave each
                    // of them holding 20.
                    fragment.searchPage++
                    fragment.searchResults.clear()
                    fragment.searchResults.addAll(list)
                    fragment.showSearchResults(fragment.searchResults)
                    fragment.searchAdapter.setItemCount(fragment.searchResults.size)
                } else {
                    fragment.page++
                    fragment.allEvents.addAll(list)
                    // The update flow and the adapter each get their own copyToList result of the
                    // batch.
                    fragment.eventUpdates.emit(CollectionHelpers.copyToList(list))
                    fragment.eventAdapter.addItems(CollectionHelpers.copyToList(list))
                    fragment.cachedEvents.addAll(list)
                }
                // Whichever path ran, and even for an empty result, isLoaded is set and both
                // progress indicators are hidden.
                fragment.isLoaded = true
                val progressBar: ProgressBar = fragment.baseBinding.progressBar
                ViewExtensions.hide(progressBar)
                val viewMore: ProgressBar = fragment.baseBinding.portalEventList.viewMore
                ViewExtensions.hide(viewMore)
                // The batch's event ids are used twice: the ids that findStaleEventIds returns go
                // to EventSync.sync, and the event table is synced against the full id list.
                val eventIds = list.map { it.getEventId() }
                val staleIds: List<String> = dao.findStaleEventIds(eventIds)
                EventSync.sync(staleIds)
                fragment.database.eventDao().syncIds(eventIds)
            }
            26 -> {
                val fragment = this.target as QuestionFragment
                val drawable = this.payload as Drawable
                // Kind 26 sets the question's user image fallback to the drawable in payload.
                fragment.itemQuestionBinding.questionUserImage.setFallbackDrawable(drawable)
            }
            else -> {
                // Every kind without its own branch ends here, with the roles swapped: target is
                // the HttpException and payload is the listener.
                val listener = this.payload as UserSlotsListener
                val exception = this.target as HttpException
                // The message is read from errors.userMeeting[0] in the error body. For a body
                // like {"errors":{"userMeeting":["Slot taken"]}} it becomes Slot taken. A missing
                // body, object or array leaves it null, and onFailure then receives null.
                val errorBody: String? = CommonUtils.getErrorBody(exception)
                val json: JSONObject? = if (errorBody != null) {
                    CommonUtils.toJsonObject(errorBody)
                } else {
                    null
                }
                var message: String? = null
                if (json != null) {
                    val errors: JSONObject? = json.optJSONObject("errors")
                    if (errors != null) {
                        val userMeeting: JSONArray? = errors.optJSONArray("userMeeting")
                        if (userMeeting != null) {
                            val first: Any? = userMeeting.get(0)
                            if (first != null) {
                                message = first.toString()
                            }
                        }
                    }
                }
                // Messages starting with "lbl" are localization keys
                if (message != null && TextHelpers.startsWith(message, "lbl", false)) {
                    // A message starting with lbl is taken as a localization key and replaced by
                    // its lookup result, which may itself be null.
                    message = LocaleStrings.lookup(message)
                }
                listener.onFailure(message)
            }
        }
    }
}
