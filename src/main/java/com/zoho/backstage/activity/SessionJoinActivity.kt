/*
 * Runs the screen where a user joins and stays in one live room of a virtual event: a session or
 * its rehearsal, an exhibitor booth, a networking table or a one-to-one meeting. onCreate reads
 * the launch data, records the chosen module in SessionPrefs and resets the shared OnAirCache.
 * initialize then loads event data off the main thread and joins the room for that module. Socket
 * and conference messages feed audioState, videoState and allowedAccess, which updateAccess turns
 * into the enabled and local media flags before publishing. joinDetails, whose rDet holds
 * "&"-separated parts with the room run id first and the status second, gates most handlers, and
 * UI changes are posted through runOnUiThread to numbered task objects.
 */
package com.zoho.backstage.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.chennai.umagine.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jakewharton.rxbinding4.view.clicks
import com.yalantis.ucrop.UCropActivity
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.model.onAir.DirectChats
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import com.zoho.backstage.model.onAir.OnAirRoomRecording
import com.zoho.backstage.model.onAir.ProfileMetas
import com.zoho.backstage.model.onAir.RoomUserData
import com.zoho.backstage.model.onAir.RoomUserDataDiffUtil
import com.zoho.backstage.model.onAir.Session
import com.zoho.backstage.model.onAir.StageDisplayData
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant
import com.zoho.backstage.model.onAir.meeting.AppointmentSlot
import com.zoho.backstage.model.onAir.meeting.EventUserPreference
import com.zoho.backstage.model.onAir.meeting.MeetingEndedResponse
import com.zoho.backstage.model.onAir.meeting.UserAppointments
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.onAir.AppProperty
import com.zoho.backstage.model.web.onAir.Data
import com.zoho.backstage.model.web.onAir.MicAndCameraAccessStatus
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.onAir.SessionMemberJoined
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import com.zoho.eventz.proto.conf.ConfRoomSettings
import com.zoho.showtime.conference.model.PluginType
import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import unnamed.ActivityDataRunnable
import unnamed.ActivityItemRunnable
import unnamed.ActivityMessageRunnable
import unnamed.ActivityPairRunnable
import unnamed.ActivityResultRunnable
import unnamed.ActivitySessionJoinBinding
import unnamed.ActivityViewRunnable
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.AudioPermissionError
import unnamed.AudioStream
import unnamed.BaseActivity
import unnamed.ChatEventBus
import unnamed.ChatMessageObserver
import unnamed.ChatsFragment
import unnamed.CommonUtils
import unnamed.CompressImageAndUploadProgressBinding
import unnamed.ConferenceListener
import unnamed.ConferenceManager
import unnamed.ConferencePublisher
import unnamed.ConferenceSubscriber
import unnamed.Constants
import unnamed.DateUtils
import unnamed.DialogCloseAction
import unnamed.DialogConfirmationBinding
import unnamed.DialogDismissAction
import unnamed.DialogDismissClickListener
import unnamed.DisplayDataRunnable
import unnamed.DisplayType
import unnamed.EditProfileFragment
import unnamed.EngagementsSuccess
import unnamed.EventDateTime
import unnamed.ExhibitorFragment
import unnamed.ExhibitorJoinError
import unnamed.ExhibitorJoinSuccess
import unnamed.ExhibitorSelectionListener
import unnamed.ExhibitorsError
import unnamed.ExhibitorsSuccess
import unnamed.ExitDialogRunnable
import unnamed.HtmlUtils
import unnamed.ImageCompressor
import unnamed.ImageUrlBuilder
import unnamed.LeaveBoothClickListener
import unnamed.LeaveExhibitorClickListener
import unnamed.ListenerRegistry
import unnamed.Localization
import unnamed.LovError
import unnamed.LovSuccess
import unnamed.MeetingJoinError
import unnamed.MeetingJoinSuccess
import unnamed.MeetingMemberError
import unnamed.MeetingMemberSuccess
import unnamed.MeetingsFragment
import unnamed.MeetingsListener
import unnamed.ModuleActionRunnable
import unnamed.MoreFragment
import unnamed.NavigationRunnable
import unnamed.NetworkSettingsError
import unnamed.NetworkSettingsSuccess
import unnamed.NetworkTablesFragment
import unnamed.NetworkTablesListener
import unnamed.NetworkUtils
import unnamed.OnAirCache
import unnamed.OnAirChangeListener
import unnamed.OnAirDataLoader
import unnamed.OnAirRoomsSuccess
import unnamed.OrganizerSettingsError
import unnamed.OrganizerSettingsSuccess
import unnamed.ParticipantChatFragment
import unnamed.ParticipantsFragment
import unnamed.PendingSync
import unnamed.PermissionGrantedAction
import unnamed.PermissionRequestSource
import unnamed.ProfileImageError
import unnamed.ProfileImageSuccess
import unnamed.ProfileImageUpload
import unnamed.ReactionClickListener
import unnamed.RoomMembersSuccess
import unnamed.SessionChronometerTickListener
import unnamed.SessionDetailsRunnable
import unnamed.SessionEntryClickListener
import unnamed.SessionJoinCallable
import unnamed.SessionJoinClickListener
import unnamed.SessionJoinCodeTask
import unnamed.SessionJoinControlsTask
import unnamed.SessionJoinHandler
import unnamed.SessionJoinLoaderTask
import unnamed.SessionJoinPublishTask
import unnamed.SessionJoinPublisherTask
import unnamed.SessionJoinRefreshTask
import unnamed.SessionJoinRegistrationTask
import unnamed.SessionJoinResetTask
import unnamed.SessionJoinStageTask
import unnamed.SessionJoinStateTask
import unnamed.SessionJoinViewTask
import unnamed.SessionPrefs
import unnamed.SessionSelectionListener
import unnamed.SessionViewError
import unnamed.SessionViewSuccess
import unnamed.SessionsFragment
import unnamed.ShowDialogOnSubscribe
import unnamed.SocketSession
import unnamed.SpeakersError
import unnamed.SpeakersSuccess
import unnamed.SponsorsError
import unnamed.SponsorsSuccess
import unnamed.StageSettingsError
import unnamed.StageSettingsSuccess
import unnamed.StatusTextRunnable
import unnamed.StringUtils
import unnamed.SubscribersAdapter
import unnamed.TableJoinError
import unnamed.TableJoinSuccess
import unnamed.TableMemberError
import unnamed.TableMemberSuccess
import unnamed.TableSettingsError
import unnamed.TableSettingsSuccess
import unnamed.TextChecks
import unnamed.ThemeUtils
import unnamed.UriUtils
import unnamed.UserPreferences
import unnamed.UserProfileHelper
import unnamed.UserProfilesError
import unnamed.UserProfilesSuccess
import unnamed.WmsEventBus
import unnamed.WmsMessageListener
import unnamed.WmsMessageObserver
import unnamed.applySystemBarInsets
import unnamed.inflaterOf
import unnamed.jsonRequestBody
import unnamed.makeGone
import unnamed.makeVisible
import unnamed.parseJsonObject

class SessionJoinActivity : BaseActivity(), ConferenceListener, BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
    OnAirChangeListener, WmsMessageListener, NetworkTablesListener, ExhibitorSelectionListener, MeetingsListener,
    SessionSelectionListener {
    /**
     * The user's own wish to send audio and video. The access handlers force these for
     * non-presenters; presenters keep theirs except on MEDIA_REVOKED. What gets published is
     * always micEnabled && localAudioOn and cameraEnabled && localVideoOn.
     */
    var localAudioOn = false
    var localVideoOn = false
    /**
     * Access the room grants to this user. updateAccess compares it with 0 and with
     * Constants.ACCESS_AUDIO, ACCESS_VIDEO and ACCESS_AUDIO_VIDEO. It is set from socket and
     * conference messages that carry this user's ruId.
     */
    @JvmField
    var allowedAccess = 0
    /**
     * Media states that come from the server or from onPublisherUpdated, which writes -1 for a
     * device that is not allowed. updateAudioAccess and updateVideoAccess map them onto the
     * enabled and local flags.
     */
    @JvmField
    var audioState = 0
    @JvmField
    var videoState = 0
    /**
     * Whether the mic and camera may be used at all. The access handlers set them, and every
     * publish reads them together with the local toggles.
     */
    var micEnabled = false
    var cameraEnabled = false
    @JvmField
    var isPresenter = false
    var stageLayoutChanged = false
    var pendingAccess = false
    var wasOnStage = false
    /**
     * Every callback and message posted to this handler is dropped in onDestroy.
     */
    @JvmField
    val handler = Handler()
    @JvmField
    var exhibitorParticipant: ExhibitorParticipant? = null
    lateinit var startTime: String
    /**
     * Key under which this screen registers its chat and WMS observers. onActivityResult registers
     * them again with the same key.
     */
    val logTag: String = SessionPrefs.instanceKey()
    var sessionMode = 0
    @JvmField
    var sessionActive = false
    var videoRenderer: ZcSurfaceViewRenderer? = null
    val baseBinding: ActivitySessionJoinBinding by lazy {
        ActivitySessionJoinBinding.inflate(inflaterOf(this))
    }
    // BaseActivity's own getRootView() is the root view hook; this property keeps another JVM name.
    @get:JvmName("getRootLayout")
    val rootView: View by lazy { baseBinding.root }
    var sessionId: String? = null
    @JvmField
    var exhibitorId: String? = null
    @JvmField
    var meetingId: String? = null
    /**
     * Nullable: onCreate copies it from the launch data, which can leave it null. initialize takes
     * the rehearsal path only when it is exactly true.
     */
    var isRehearsal: Boolean? = false
    /**
     * Subscribers keyed by a Long id, kept in insertion order. The same map object is handed to
     * subscribersAdapter in onCreate.
     */
    var subscriberMap = LinkedHashMap<Long, ConferenceSubscriber>()
    lateinit var subscribersAdapter: SubscribersAdapter
    var onAirMembers = ArrayList<OnAirRoomMemberEntity>()
    /**
     * The server's answer for the joined room. Null means no room is joined, and most handlers
     * then return or skip their module step. leaveWithStatus sets it back to null.
     */
    @JvmField
    var joinDetails: JoinSessionDetailsResponse? = null
    @JvmField
    var networkTables: NetworkTables? = null
    var audioStreams = ArrayList<AudioStream>()
    var roomUsers = ArrayList<RoomUserData>()
    @JvmField
    val database: BackstageDatabase = BackstageDatabase.getInstance()
    val authToken: String = SessionPrefs.authToken()
    /**
     * lateinit: onCreate loads it from eventId. initialize's success step needs it to build
     * eventDates, and joinExhibitor reads the first two entries of eventDates, so both must run
     * after those steps.
     */
    lateinit var event: EventEntity
    lateinit var eventDates: ArrayList<EventDateTime>
    /**
     * When true, Back and leaveRoom run loader tasks instead of the exit dialog. The stage-display
     * message sets it before calling onBackPressed.
     */
    var exitPending = false
    /**
     * Screen-share subscribers waiting to be shown. SubscriberListener removes stopped ones and
     * promotes the first one left to currentSubscriber.
     */
    val pendingSubscribers = ArrayList<ConferenceSubscriber>()
    var currentSubscriber: ConferenceSubscriber? = null
    /**
     * Path of the camera photo, read back in onActivityResult. compressImage deletes that file
     * once the crop screen has been started, then clears the field.
     */
    var photoPath: String? = null
    lateinit var compressImageAndUploadProgressBinding: CompressImageAndUploadProgressBinding

    /** Leaving without the "exit virtual space" warning. */
    @JvmField
    var skipExitWarning = false
    @JvmField
    var isVideoSupported = true
    /** The media server session an audio-bridge room starts its audio on. */
    var audioSession: SocketSession? = null

    companion object {
        /** The room is joined once its join details are in: joined, active, and its status shown; the user's profile (the join's) is stored. */
        @JvmStatic
        fun onJoinDetailsReady(activity: SessionJoinActivity) {
            val details = activity.joinDetails ?: return
            SessionPrefs.profileId = details.profile
            // Only the disposal of the profile refresh is tied to the activity; both its result
            // and its errors are ignored.
            activity.compositeDisposable += OnAirDataLoader.refreshUserProfile(activity, activity.eventId, activity.portalId).subscribe({ }, { })
            SessionPrefs.setJoined(true)
            activity.sessionActive = true
            // The second part of rDet is the room status. If rDet has no "&", getOrElse falls back
            // to Constants.STATUS_LIVE instead of throwing. For example, "r1&S" shows status "S".
            activity.updateStatus(details.rDet.split("&").getOrElse(1) { Constants.STATUS_LIVE })
        }

        @JvmStatic
        fun refreshNetworkTableSettings(activity: SessionJoinActivity) {
            // The response is handled entirely by TableSettingsSuccess; a failure goes to
            // TableSettingsError together with the activity.
            activity.compositeDisposable += ApiClient.api()
                .getNetworkTableSettings(activity.portalId, activity.eventId, activity.authToken)
                .doOnSuccess(TableSettingsSuccess)
                .doOnError(TableSettingsError(activity))
                .subscribe()
        }

        @JvmStatic
        fun joinNetworkTable(activity: SessionJoinActivity) {
            // Room updates are subscribed even when no table is set; only the join below needs
            // networkTables.
            OnAirDataLoader.subscribeToRoomUpdates(activity.portalId, activity.eventId, activity)
            if (activity.networkTables != null) {
                // Streams from an earlier table are cleared and the selected stream is reset
                // before the new table id is stored, so nothing from the old table stays selected.
                // The join asks for both audio and video as Constants.MEDIA_OFF. subscribeToModule
                // can change them later.
                activity.audioStreams.clear()
                SessionPrefs.setSelectedStreamId(null)
                SessionPrefs.setNetworkTableId(activity.networkTables!!.id)
                activity.compositeDisposable += ApiClient.api()
                    .joinNetworkTable(
                        activity.portalId,
                        activity.networkTables!!.id,
                        Constants.MEDIA_OFF,
                        Constants.MEDIA_OFF,
                        activity.authToken
                    )
                    .doOnSuccess(TableJoinSuccess(activity))
                    .doOnError(TableJoinError(activity))
                    .subscribe()
            }
        }

        @JvmStatic
        fun loadEventLogo(activity: SessionJoinActivity) {
            // Reads the DAOs on the calling thread and posts only the resulting URL to the UI.
            // Without a stored logo, the URL passed on is null.
            val logo = activity.database.eventLogoDao().getLogo(activity.eventId)
            val logoUrl = if (logo != null) {
                ImageUrlBuilder.build(logo, activity.database.eventDao().getEvent(activity.eventId))
            } else {
                null
            }
            activity.runOnUiThread(ActivityPairRunnable(logoUrl, activity, 17))
        }
    }

    /**
     * The drawer closes and the tables sheet opens at once, without waiting for the settings
     * request. That request's result goes only to its handlers and is not added to
     * compositeDisposable.
     */
    fun openNetworkTables() {
        closeDrawer()
        ApiClient.api().getNetworkTableSettings(portalId, eventId, SessionPrefs.authToken())
            .doOnSuccess(NetworkSettingsSuccess)
            .doOnError(NetworkSettingsError)
            .subscribe()
        NetworkTablesFragment().show(supportFragmentManager, "NetworkTablesFragment")
    }

    /**
     * Organizers keep the screen as it is. Backstage users are only marked inactive. Everyone else
     * gets refresh task 2 on the UI thread.
     */
    fun onSessionEnded() {
        if (SessionPrefs.isOrganizer()) {
            return
        }
        if (SessionPrefs.isBackstage()) {
            sessionActive = false
            return
        }
        runOnUiThread(SessionJoinRefreshTask(this, 2))
    }

    /**
     * Pushes this user's audio and video state to the server endpoint for the current module,
     * ignoring errors. Any other module value, "ONE-ONE_MEETING" included, sends nothing. Each
     * branch needs its ids: networkTables for NETWORKING, moduleId and roomRunId in SessionPrefs
     * for EXHIBITORS, and joinDetails.moduleId for SESSIONS. Without them the !! throws.
     */
    fun subscribeToModule(audio: Int, video: Int) {
        when (SessionPrefs.currentModule()) {
            "NETWORKING" -> {
                compositeDisposable += ApiClient.api()
                    .updateNetworkTableMedia(portalId, networkTables!!.id, audio, video, authToken)
                    .doOnSuccess { }
                    .doOnError { }
                    .subscribe()
            }
            "EXHIBITORS" -> {
                compositeDisposable += ApiClient.api()
                    .updateExhibitorMedia(
                        portalId,
                        SessionPrefs.moduleId()!!,
                        SessionPrefs.roomRunId()!!,
                        audio,
                        video,
                        authToken
                    )
                    .doOnSuccess { }
                    .doOnError { }
                    .subscribe()
            }
            "SESSIONS" -> {
                compositeDisposable += ApiClient.api()
                    .updateSessionMedia(portalId, joinDetails!!.moduleId!!, audio, video, authToken)
                    .doOnSuccess { }
                    .doOnError { }
                    .subscribe()
            }
        }
    }

    /**
     * Maps videoState onto cameraEnabled and localVideoOn, then refreshes the controls. Presenters
     * keep their own localVideoOn in every state except MEDIA_REVOKED; others get it on only with
     * MEDIA_ON. State 0 also hides the video button. A value matching no branch changes nothing
     * but still refreshes. Example: a non-presenter with MEDIA_REQUESTED ends with cameraEnabled
     * true and localVideoOn false.
     */
    fun updateVideoAccess() {
        val state = videoState
        if (state == 0) {
            cameraEnabled = false
            localVideoOn = if (isPresenter) localVideoOn else false
            baseBinding.activitySessionJoinVideoFab.visibility = View.GONE
        } else if (state == Constants.MEDIA_REQUESTED) {
            cameraEnabled = true
            localVideoOn = if (isPresenter) localVideoOn else false
        } else if (state == Constants.MEDIA_OFF) {
            cameraEnabled = true
            localVideoOn = if (isPresenter) localVideoOn else false
        } else if (state == Constants.MEDIA_REVOKED) {
            cameraEnabled = false
            localVideoOn = false
            // Here a revoke marks the stage layout as changed only for presenters.
            // updateAudioAccess marks it for every user.
            stageLayoutChanged = if (!isPresenter) stageLayoutChanged else true
        } else if (state == Constants.MEDIA_ON) {
            cameraEnabled = true
            localVideoOn = if (isPresenter) localVideoOn else true
        }
        refreshControls()
    }

    /**
     * Loads the event data on an IO thread while the loader shows. On the main thread it then
     * builds eventDates, starts the background fetches and joins the room for the chosen module. A
     * failure leaves the event and reports the error through NetworkUtils.
     */
    override fun initialize(bundle: Bundle?) {
        compositeDisposable += Single.fromCallable(SessionJoinCallable(OnAirDataLoader(this, loaderParams()), 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoader() }
            .doOnSuccess {
                // eventDates runs from the event's start date to its end date. joinExhibitor
                // compares the current time against its first two entries.
                eventDates = DateUtils.datesBetween(
                    DateUtils.parse(event.startDate, null),
                    DateUtils.parse(event.endDate, null)
                )
                runOnUiThread(SessionJoinStateTask(this, 7))
            }
            .subscribe({ result ->
                ApiClient.api().getLovs("country")
                    .doOnSuccess(LovSuccess)
                    .doOnError(LovError)
                    .subscribe()
                val portal = portalId
                val eventIdValue = eventId
                ApiClient.api().getUserProfiles(portal, eventIdValue, authToken)
                    .doOnSuccess(UserProfilesSuccess(portal, eventIdValue, this))
                    .doOnError(UserProfilesError(portal, eventIdValue, this))
                    .subscribe()
                ApiClient.api().getSpeakers(portalId, eventId, SessionPrefs.authToken())
                    .doOnSuccess(SpeakersSuccess)
                    .doOnError(SpeakersError)
                    .subscribe()
                ApiClient.api().getOnAirRooms(eventId, portalId, SessionPrefs.authToken(), true)
                    .doOnSuccess(OnAirRoomsSuccess(this))
                    .subscribe()
                OnAirDataLoader.fetchSessionRegistrations(portalId, eventId)
                OnAirDataLoader.fetchSessionEngagements(portalId, eventId)
                ApiClient.api().getExhibitors(portalId, eventId, SessionPrefs.authToken())
                    .doOnSuccess(ExhibitorsSuccess)
                    .doOnError(ExhibitorsError)
                    .subscribe()
                OnAirDataLoader.fetchActiveMembers(portalId, eventId)
                ApiClient.api().getSponsors(portalId, eventId, SessionPrefs.authToken())
                    .doOnSuccess(SponsorsSuccess)
                    .doOnError(SponsorsError)
                    .subscribe()
                OnAirDataLoader.fetchSessions(this, eventId, portalId)
                OnAirDataLoader.fetchUserPreferences(portalId, eventId)
                OnAirDataLoader.fetchMeetings(portalId, eventId)
                ApiClient.api().getStageSettings(portalId, eventId, SessionPrefs.authToken())
                    .doOnSuccess(StageSettingsSuccess(this))
                    .doOnError(StageSettingsError)
                    .subscribe()
                ApiClient.api().getEventEngagements(portalId, eventId, SessionPrefs.authToken())
                    .doOnSuccess(EngagementsSuccess)
                    .subscribe()
                // Nothing was picked to join: there is no session, table, exhibitor or meeting id.
                if (sessionId == null && networkTables == null && exhibitorId == null && meetingId == null) {
                    showNoQuestions()
                } else {
                    // The ids are replaced with those from the load result only here. The requests
                    // above were already sent with the earlier values; only the module joins below
                    // use the new ones.
                    eventId = result.details.event.id
                    portalId = result.details.portal.id
                    // The module stored in onCreate picks the join. SESSIONS registers a view and
                    // joins the session, EXHIBITORS needs exhibitorId, NETWORKING uses the
                    // companion join, and a meeting joins only when meetingId is present. Each
                    // result arrives in its success or error handler.
                    when (SessionPrefs.currentModule()) {
                        "SESSIONS" -> {
                            ApiClient.api().registerSessionView(
                                portalId,
                                sessionId!!,
                                eventId,
                                SessionPrefs.deviceId(),
                                SessionPrefs.authToken()
                            )
                                .doOnSuccess(SessionViewSuccess)
                                .doOnError(SessionViewError)
                                .subscribe()
                            val session = database.sessionDao().getSession(sessionId!!, eventId)
                            // Only on-air session types are joined. A missing session, or one
                            // whose type is in NON_ONAIR_SESSION_TYPES, shows the empty state
                            // instead.
                            if (session != null && !Constants.NON_ONAIR_SESSION_TYPES.contains(session.sessionType)) {
                                if (isRehearsal == true) {
                                    joinRehearsalSession()
                                } else {
                                    fetchSessionDetails()
                                }
                            } else {
                                showNoQuestions()
                            }
                        }
                        "EXHIBITORS" -> joinExhibitor(exhibitorId!!)
                        "NETWORKING" -> joinNetworkTable(this)
                        "ONE-ONE_MEETING" -> {
                            OnAirDataLoader.subscribeToRoomUpdates(portalId, eventId, this)
                            // Same reset as a table join, except the table id is cleared and the
                            // meeting id is stored. The join again asks with the flag false.
                            if (meetingId != null) {
                                audioStreams.clear()
                                SessionPrefs.setSelectedStreamId(null)
                                SessionPrefs.setNetworkTableId(null)
                                SessionPrefs.setMeetingId(meetingId)
                                compositeDisposable += ApiClient.api()
                                    .joinMeeting(portalId, meetingId!!, authToken, false)
                                    .doOnSuccess(MeetingJoinSuccess(this))
                                    .doOnError(MeetingJoinError(this))
                                    .subscribe()
                            }
                        }
                    }
                }
            }, { error ->
                exitEvent(null)
                NetworkUtils.handleError(this, error)
            })
    }

    /**
     * Replaces the entry with the same userId in roomUsers, or appends a new one. It then diffs
     * roomUsers against the adapter's items with move detection and dispatches the changes.
     * adapter.items serves as the old list, so it is overwritten with roomUsers only after
     * calculateDiff. The next call then starts from the list just shown.
     */
    fun updateRoomUser(data: RoomUserData) {
        val existing = roomUsers.firstOrNull { it.userId == data.userId }
        if (existing != null) {
            roomUsers[roomUsers.indexOf(existing)] = data
        } else {
            roomUsers.add(data)
        }
        val adapter = subscribersAdapter
        DiffUtil.calculateDiff(RoomUserDataDiffUtil(roomUsers, adapter.items), true).dispatchUpdatesTo(adapter)
        adapter.items.clear()
        adapter.items.addAll(roomUsers)
    }

    /**
     * Maps audioState onto micEnabled and localAudioOn, as updateVideoAccess does for video.
     * Unlike video, MEDIA_REVOKED marks stageLayoutChanged for every user, and state 0 hides
     * nothing. Example: a presenter with localAudioOn true under MEDIA_OFF keeps it true, while a
     * non-presenter gets false.
     */
    fun updateAudioAccess() {
        val state = audioState
        if (state == 0) {
            micEnabled = false
            localAudioOn = if (isPresenter) localAudioOn else false
        } else if (state == Constants.MEDIA_REQUESTED) {
            micEnabled = true
            localAudioOn = if (isPresenter) localAudioOn else false
        } else if (state == Constants.MEDIA_OFF) {
            micEnabled = true
            localAudioOn = if (isPresenter) localAudioOn else false
        } else if (state == Constants.MEDIA_REVOKED) {
            micEnabled = false
            localAudioOn = false
            stageLayoutChanged = true
        } else if (state == Constants.MEDIA_ON) {
            micEnabled = true
            localAudioOn = if (isPresenter) localAudioOn else true
        }
        refreshControls()
    }

    /**
     * Applies allowedAccess. With 0, presenters get pendingAccess and stageLayoutChanged set true.
     * Other users keep pendingAccess and copy it into stageLayoutChanged, and only they get
     * wasOnStage set. Unlisted values do nothing, not even a refresh. The allowed mic and camera
     * are then published, as onPublished does, when publishing already or when either is on.
     */
    fun updateAccess() {
        val access = allowedAccess
        if (access == 0) {
            val presenter = isPresenter
            val hasAccess = if (presenter) true else pendingAccess
            pendingAccess = hasAccess
            stageLayoutChanged = if (presenter) true else hasAccess
            micEnabled = false
            cameraEnabled = false
            wasOnStage = if (presenter) wasOnStage else true
            refreshControls()
        } else if (access == Constants.ACCESS_AUDIO) {
            // The true is only a starting value. updateAudioAccess rewrites micEnabled from
            // audioState, so audioState 0 still ends with the mic disabled.
            micEnabled = true
            updateAudioAccess()
        } else if (access == Constants.ACCESS_VIDEO) {
            cameraEnabled = true
            updateVideoAccess()
        } else if (access == Constants.ACCESS_AUDIO_VIDEO) {
            // With both media granted, each side is taken from its own state. The pending and
            // stage flags set by the 0 branch are left untouched.
            updateAudioAccess()
            updateVideoAccess()
        } else {
            return
        }
        // Worked case: a non-presenter gets ACCESS_AUDIO while audioState is MEDIA_ON. micEnabled
        // and localAudioOn both become true, so audio is true. If cameraEnabled was false before,
        // video stays false and publish(true, false) runs.
        val audio = micEnabled && localAudioOn
        val video = cameraEnabled && localVideoOn
        if (ConferenceManager.isPublishing || audio || video) ConferenceManager.publish(audio, video)
    }

    /**
     * Joins a booth. A profile with no participant record for this booth first gets one through
     * joinExhibitorBooth. isLive is true only when compareWithRange returns 1 for the first two
     * eventDates and the current time in the user's time zone. isLive goes both to the join
     * request and to its success handler.
     */
    fun joinExhibitor(exhibitorId: String) {
        val profile = UserProfileHelper.getUserProfile(eventId, portalId, database.userProfileDao())
        if (database.exhibitorParticipantDao().getParticipant(exhibitorId, profile.id) == null) {
            OnAirDataLoader.joinExhibitorBooth(portalId, eventId, exhibitorId)
        }
        var isLive = false
        if (DateUtils.compareWithRange(
                eventDates[0],
                eventDates[1],
                EventDateTime.now(UserPreferences.getInstance().timeZone)
            ) == 1
        ) {
            isLive = true
        }
        // Not added to compositeDisposable. The outcome is handled by ExhibitorJoinSuccess or
        // ExhibitorJoinError.
        ApiClient.api().joinExhibitor(portalId, exhibitorId, authToken, isLive)
            .doOnSuccess(ExhibitorJoinSuccess(this, exhibitorId, isLive))
            .doOnError(ExhibitorJoinError(this))
            .subscribe()
    }

    /**
     * Returns true only when the start drawer was open; closeDrawers then closes every drawer.
     */
    fun closeDrawer(): Boolean {
        val layout = baseBinding.activitySessionJoinDrawerLayout
        if (layout.isDrawerOpen(GravityCompat.START)) {
            layout.closeDrawers()
            return true
        }
        return false
    }

    /**
     * Subscribers are shown only while rDet's status part equals Constants.STATUS_LIVE; with no
     * join details they are ignored. rDet must contain an "&" here, or index 1 throws.
     */
    override fun onSubscribe(subscriber: ConferenceSubscriber) {
        val response = joinDetails
        if (response != null && response.rDet.split("&")[1] == Constants.STATUS_LIVE) {
            runOnUiThread(ActivityViewRunnable(subscriber, this, 22))
        }
    }

    /**
     * Marks the user as not joined. When a room is joined, it also rewrites rDet with the status
     * part set to ended, stores it, shows the ended status and tells the stage listener. Each part
     * is re-added with a trailing "&", so "r1&S&x" becomes "r1&E&x&", where E is
     * Constants.STATUS_ENDED, and index 1 still reads the status. The module id is stored as the
     * text "null".
     */
    override fun endSession() {
        SessionPrefs.setJoined(false)
        val response = joinDetails
        if (response != null) {
            var details = ""
            response.rDet.split("&").forEachIndexed { index, part ->
                details = if (index == 1) {
                    details + Constants.STATUS_ENDED + "&"
                } else {
                    details + part + "&"
                }
            }
            SessionPrefs.setModuleId("null")
            joinDetails!!.rDet = details
            database.joinSessionDetailsDao().insert(joinDetails!!)
            updateStatus(Constants.STATUS_ENDED)
            ListenerRegistry.stageListener?.onSessionEnded(null)
        }
    }

    /**
     * Shows a non-cancelable progress dialog, compresses the picked image and opens the crop
     * screen on the result with request code 69, which onActivityResult handles. A click on the
     * dialog's close icon makes takeUntil fail the Single with a CancellationException. The empty
     * onError swallows that and every other error, and doFinally closes the dialog however the
     * chain ends.
     */
    fun compressImage(uri: Uri) {
        val dialog = Dialog(this, R.style.myDialogTheme)
        val binding = CompressImageAndUploadProgressBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        // The field must be set before the chain below reads its close icon; reading the lateinit
        // earlier would throw.
        compressImageAndUploadProgressBinding = binding
        binding.progressTv.setText(R.string.preparing)
        dialog.setCancelable(false)
        dialog.show()
        // On success, the crop screen takes its colors from the theme and the status bar, is fixed
        // to a 1:1 aspect ratio, and writes to a file with the compressed image's name in
        // ImageCompressor.outputDir.
        compositeDisposable += ImageCompressor.compress(this, uri)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dialog.show() }
            .takeUntil(
                compressImageAndUploadProgressBinding.closeIcon.clicks()
                    .map { Unit }
                    .toFlowable(BackpressureStrategy.LATEST)
            )
            .doFinally(DialogCloseAction(dialog, 1))
            .subscribeBy(
                onError = { },
                onSuccess = { compressedUri ->
                    val color = ThemeUtils.getThemeColor("primaryColor", null)
                    val options = Bundle()
                    options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", color)
                    options.putInt("com.yalantis.ucrop.ToolbarColor", color)
                    options.putInt(
                        "com.yalantis.ucrop.UcropToolbarWidgetColor",
                        ThemeUtils.getThemeColor("primaryColorContrast", null)
                    )
                    options.putInt("com.yalantis.ucrop.StatusBarColor", window.statusBarColor)
                    val name = UriUtils.toFile(compressedUri).name
                    val outputUri = Uri.fromFile(File(ImageCompressor.outputDir, name))
                    val cropIntent = Intent()
                    val extras = Bundle()
                    extras.putParcelable("com.yalantis.ucrop.InputUri", compressedUri)
                    extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
                    extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
                    extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
                    extras.putAll(options)
                    cropIntent.setClass(this, UCropActivity::class.java)
                    cropIntent.putExtras(extras)
                    startActivityForResult(cropIntent, 69)
                    val path = photoPath
                    if (path != null) {
                        // The camera photo is deleted right after the crop starts. photoPath is
                        // cleared even when no file existed.
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    photoPath = null
                }
            )
    }

    /**
     * Leaves the room locally: clears the joined flag and the stored join details, removes the
     * display fragment, leaves the conference and resets the table and stream ids. Backstage users
     * stay on this screen, marked inactive. Everyone else gets RESULT_OK with the session id from
     * SessionPrefs, and the screen finishes.
     */
    fun exitSession() {
        SessionPrefs.setJoined(false)
        database.joinSessionDetailsDao().clear()
        removeDisplayDataFragment()
        ConferenceManager.leave()
        SessionPrefs.setNetworkTableId(null)
        SessionPrefs.setSelectedStreamId(null)
        if (SessionPrefs.isBackstage()) {
            sessionActive = false
            return
        }
        val resultIntent = Intent()
        resultIntent.putExtra(Constants.EXTRA_SESSION_ID, SessionPrefs.sessionId())
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Registers the user for a session with status 0, not attended and not checked in, wrapped as
     * {"sessionRegistration": {...}}. On success the registrations are refetched and the
     * registration task gets the join flag; on failure state task 8 runs. The call is not added to
     * compositeDisposable.
     */
    override fun registerForSession(sessionId: String, join: Boolean) {
        val registration = CommonUtils.jsonObjectOf(
            "status" to 0,
            "isAttended" to false,
            "isCheckedIn" to false,
            "event" to eventId,
            "session" to sessionId
        )
        val body = CommonUtils.jsonObjectOf("sessionRegistration" to registration)
        ApiClient.api().registerSession(portalId, jsonRequestBody(body), authToken)
            .doOnSuccess {
                OnAirDataLoader.fetchSessionRegistrations(portalId, eventId)
                runOnUiThread(SessionJoinRegistrationTask(this, sessionId, join))
            }
            .doOnError {
                runOnUiThread(SessionJoinStateTask(this, 8))
            }
            .subscribe()
    }

    /**
     * Tells the server that the user is leaving the current module, then leaves the conference in
     * every case, unknown modules included. Each branch reads joinDetails or ids with !!, so this
     * must run while joined. EXHIBITORS also needs exhibitorParticipant.
     */
    fun leaveModule() {
        when (SessionPrefs.currentModule()) {
            "SESSIONS" -> {
                OnAirDataLoader.leaveSession(portalId, joinDetails!!.id, joinDetails!!.moduleId!!)
            }
            "EXHIBITORS" -> {
                // A participant still waiting is recorded as ended and anyone else as left before
                // the record is sent. Without join details the booth leave itself is skipped.
                if (exhibitorParticipant?.status == Constants.STATUS_WAITING) {
                    exhibitorParticipant?.status = Constants.STATUS_ENDED
                } else {
                    exhibitorParticipant?.status = Constants.STATUS_LEFT
                }
                OnAirDataLoader.updateExhibitorParticipant(portalId, exhibitorParticipant!!)
                if (joinDetails != null) {
                    OnAirDataLoader.leaveExhibitor(
                        portalId,
                        joinDetails!!.id,
                        SessionPrefs.moduleId()!!,
                        SessionPrefs.roomRunId()!!
                    )
                }
            }
            "NETWORKING" -> {
                OnAirDataLoader.leaveNetworkTable(
                    portalId,
                    joinDetails!!.id,
                    SessionPrefs.networkTableId().toString()
                )
            }
            "ONE-ONE_MEETING" -> {
                OnAirDataLoader.endMeeting(portalId, eventId, meetingId!!)
                OnAirDataLoader.leaveMeeting(portalId, joinDetails!!.id, meetingId!!)
            }
        }
        ConferenceManager.leave()
    }

    /**
     * Runs once the local stream is published. Without join details only view task 4 runs.
     * Otherwise the currently allowed media is published and the user is added to the module's
     * room on the server.
     */
    override fun onPublished() {
        runOnUiThread(SessionJoinViewTask(this, 4))
        if (joinDetails != null) {
            ConferenceManager.publish(micEnabled && localAudioOn, cameraEnabled && localVideoOn)
            when (SessionPrefs.currentModule()) {
                "SESSIONS" -> {
                    OnAirDataLoader.joinSessionRoom(portalId, joinDetails!!)
                    runOnUiThread(SessionJoinControlsTask(this, 2))
                }
                "EXHIBITORS" -> {
                    OnAirDataLoader.joinExhibitorRoom(portalId, exhibitorId!!, eventId, joinDetails!!)
                    makeVisible(baseBinding.activitySessionJoinIncludeView.itemSessionCardView)
                }
                "NETWORKING" -> {
                    // The member body comes from the stored member record for this profile when
                    // one exists, keeping its id, createdTime and pin state, with requestedAccess
                    // reset to 0. Otherwise it is built from the join response, with the room run
                    // id taken from SessionPrefs. Access and media states always come from the
                    // join response.
                    val portal = portalId
                    val eventIdValue = eventId
                    val tables = networkTables!!
                    val response = joinDetails!!
                    val member = BackstageDatabase.getInstance().onAirRoomMemberDao().getByProfile(response.profile)
                    val body = if (member != null) {
                        CommonUtils.jsonObjectOf(
                            "id" to member.id,
                            "ruId" to member.ruId,
                            "profile" to member.profile,
                            "confRole" to member.confRole,
                            "createdTime" to member.createdTime,
                            "roomRun" to member.roomRun,
                            "isPinned" to member.isPinned,
                            "allowedAccess" to response.allowedAccess,
                            "audioState" to response.audioState,
                            "videoState" to response.videoState,
                            "requestedAccess" to 0
                        )
                    } else {
                        CommonUtils.jsonObjectOf(
                            "profile" to response.profile,
                            "id" to response.id,
                            "ruId" to response.ruId,
                            "confRole" to response.confRole,
                            "roomRun" to SessionPrefs.roomRunId(),
                            "allowedAccess" to response.allowedAccess,
                            "audioState" to response.audioState,
                            "videoState" to response.videoState,
                            "requestedAccess" to response.requestedAccess
                        )
                    }
                    // getConfSettings must complete before the table member is added, because
                    // andThen starts the add only afterwards. An error in either call goes to
                    // TableMemberError.
                    ApiClient.api().getConfSettings(portal, eventIdValue, OnAirCache.sessionKey, SessionPrefs.authToken())
                        .andThen(
                            ApiClient.api().addNetworkTableMember(
                                portal,
                                tables.id,
                                SessionPrefs.displayName().trim(),
                                jsonRequestBody(body),
                                SessionPrefs.authToken()
                            )
                        )
                        .doOnSuccess(TableMemberSuccess(portal, tables, response))
                        .doOnError(TableMemberError)
                        .subscribe()
                    makeVisible(baseBinding.activitySessionJoinIncludeView.itemSessionCardView)
                }
                "ONE-ONE_MEETING" -> {
                    val portal = portalId
                    val meeting = meetingId!!
                    val response = joinDetails!!
                    BackstageDatabase.getInstance().onAirRoomMemberDao().getByProfile(response.profile)
                    val engagements = OnAirCache.getEngagements(EventDetailsResponse.getInstance().event.id)
                    // The meeting member is always built from the join response. confRole is sent
                    // as an Int, the mode is the cached engagements' service mode (null when none
                    // are cached), and createdTime is the current time.
                    val body = CommonUtils.jsonObjectOf(
                        "profile" to response.profile,
                        "id" to response.id,
                        "ruId" to response.ruId,
                        "confRole" to response.confRole.toInt(),
                        "roomRun" to SessionPrefs.roomRunId(),
                        "allowedAccess" to response.allowedAccess,
                        "audioState" to response.audioState,
                        "videoState" to response.videoState,
                        "requestedAccess" to response.requestedAccess,
                        "mode" to engagements?.serviceMode,
                        "createdTime" to System.currentTimeMillis()
                    )
                    ApiClient.api().addMeetingMember(
                        portal,
                        meeting,
                        SessionPrefs.displayName().trim(),
                        jsonRequestBody(body),
                        SessionPrefs.authToken()
                    )
                        .doOnSuccess(MeetingMemberSuccess)
                        .doOnError(MeetingMemberError)
                        .subscribe()
                    makeVisible(baseBinding.activitySessionJoinIncludeView.itemSessionCardView)
                }
            }
            // The participant list, publish task with false and controls are refreshed only while
            // ConferenceManager still reports publishing.
            if (ConferenceManager.isPublishing) {
                refreshParticipants()
                runOnUiThread(SessionJoinPublishTask(this, false))
                refreshControls()
            }
        }
    }

    /**
     * With join true, the module switches to EXHIBITORS and the booth is joined here. Otherwise
     * the booth info screen opens with the exhibitor id, after this activity is registered as
     * exhibitorListener.
     */
    fun openExhibitor(exhibitorId: String, join: Boolean) {
        if (join) {
            SessionPrefs.setModule("EXHIBITORS")
            joinExhibitor(exhibitorId)
        } else {
            ListenerRegistry.exhibitorListener = this
            val boothIntent = Intent(this, BoothInfoActivity::class.java)
            boothIntent.putExtra("exhibitorId", exhibitorId)
            startActivity(boothIntent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay)
        }
    }

    /**
     * Handles event-wide messages by their numeric id. Appointments are stored and passed to the
     * appointment listener. Slot creations and slot updates are both stored through transform.
     * User preferences are stored and announced. An id that is not a number makes toInt throw.
     */
    override fun eventBasedChatMessages(hashtable: Hashtable<String, String>) {
        val id = hashtable["id"]?.toInt()
        when (id) {
            0 -> BackstageDatabase.getInstance().directChatsDao()
            Constants.WMS_USER_APPOINTMENT -> {
                val appointments = AppUtils.gson().fromJson(
                    parseJsonObject(hashtable["msg"]!!).get("userAppointment").toString(),
                    UserAppointments::class.java
                )
                database.userAppointmentsDao().insert(appointments)
                ListenerRegistry.appointmentListener?.onAppointmentUpdated(appointments)
            }
            Constants.WMS_APPOINTMENT_SLOT -> {
                val slot = AppUtils.gson().fromJson(
                    parseJsonObject(hashtable["msg"]!!).get("appointmentSlot").toString(),
                    AppointmentSlot::class.java
                )
                database.appointmentSlotDao().insert(slot.transform())
            }
            Constants.WMS_APPOINTMENT_SLOT_UPDATE -> {
                val slot = AppUtils.gson().fromJson(
                    parseJsonObject(hashtable["msg"]!!).get("appointmentSlot").toString(),
                    AppointmentSlot::class.java
                )
                database.appointmentSlotDao().insert(slot.transform())
            }
            // Conference settings come in two kinds. With siteEngagementProto, the cached conf
            // setting, which must exist, and the preference settings are refreshed. Without it,
            // the message targets one room and is dropped unless it names the current table,
            // exhibitor or session.
            Constants.WMS_CONF_SETTINGS -> {
                val confSetting = AppUtils.gson().fromJson(hashtable["msg"], JsonObject::class.java)
                if (confSetting.get("siteEngagementProto") != null) {
                    val setting = OnAirCache.confSetting!!
                    setting.confProtoStr = confSetting.get("protoJson").asString
                    setting.siteEngagementProtoStr = confSetting.get("siteEngagementProto").asString
                    OnAirCache.confSetting = setting
                    OnAirPreferenceSettings.updateSiteEngagement(setting.siteEngagementProtoStr)
                    OnAirPreferenceSettings.updateConfSettings(setting.confProtoStr)
                    runOnUiThread(SessionJoinViewTask(this, 4))
                    ListenerRegistry.stageListener?.onSettingsChanged()
                } else {
                    when (SessionPrefs.currentModule()) {
                        "NETWORKING" -> if (SessionPrefs.networkTableId() != confSetting.get("networkTable").asString) {
                            return
                        }
                        "EXHIBITORS" -> if (SessionPrefs.exhibitorId() != confSetting.get("exhibitor").asString) {
                            return
                        }
                        "SESSIONS" -> if (SessionPrefs.sessionId() != confSetting.get("session").asString) {
                            return
                        }
                    }
                    // A JSON null protoJson restores the default built-in background. Otherwise
                    // the Base64 text is decoded into ConfRoomSettings. A set builtInBackground
                    // wins over an uploaded image id, and the background is refreshed either way.
                    if (confSetting.get("protoJson") is JsonNull) {
                        OnAirCache.builtInBackground = ConfRoomSettings.DEFAULT_BUILTINBACKGROUND
                        OnAirCache.backgroundImageId = null
                    } else {
                        val bytes = Base64.decode(confSetting.get("protoJson").asString, Base64.DEFAULT)
                        val settings = ConfRoomSettings.ADAPTER.decode(bytes)
                        val builtInBackground = settings.builtInBackground
                        if (builtInBackground == null) {
                            OnAirCache.backgroundImageId = settings.background.image.dbId
                        } else {
                            OnAirCache.backgroundImageId = null
                            OnAirCache.builtInBackground = builtInBackground
                        }
                    }
                    refreshBackground()
                }
            }
            Constants.WMS_PROFILE_PUBLISH -> sessionPublishProfile(hashtable)
            Constants.WMS_USER_PREFERENCE -> {
                val preference = AppUtils.gson().fromJson(hashtable["msg"], EventUserPreference::class.java)
                database.eventUserPreferenceDao().insert(preference.transform())
                ListenerRegistry.preferenceListener?.onPreferenceChanged()
            }
            // A meeting-ended message ends the session only when its room run id equals the first
            // part of rDet and its status is Constants.STATUS_ENDED. joinDetails must be present
            // here.
            Constants.WMS_MEETING_ENDED -> {
                val response = AppUtils.gson().fromJson(hashtable["msg"], MeetingEndedResponse::class.java)
                val roomRunId = joinDetails!!.rDet.split("&")[0]
                if (response.onAirRoomRun.id == roomRunId && response.onAirRoomRun.status == Constants.STATUS_ENDED) {
                    endSession()
                }
            }
        }
        // A direct chat message (id 0) whose chat has an id is stored as a direct chat. The returns
        // in the conference-settings branch leave the whole method, so those messages skip this
        // step.
        val chats = AppUtils.gson().fromJson(hashtable["msg"], DirectChats::class.java)
        if (id == 0 && chats?.id != null) {
            database.directChatsDao().insert(chats)
        }
    }

    /**
     * Id 0 ends the session. For an exhibitor-participant message only the first participant's
     * status is checked. When it is live and this user was waiting, the screen finishes and starts
     * again with the same intent, now carrying the exhibitor id. Other ids do nothing. The message
     * body is parsed before the id is checked.
     */
    override fun exhibitorBasedWmsMessage(hashtable: Hashtable<String, String>) {
        val message = AppUtils.gson().fromJson(hashtable["msg"], JsonObject::class.java)
        val id = hashtable["id"]?.toInt()
        if (id == null || id != Constants.WMS_EXHIBITOR_PARTICIPANT) {
            if (id != null && id == 0) {
                endSession()
            }
        } else if (message.get("exhibitorParticipants").asJsonArray.get(0).asJsonObject.get("status").asString ==
            Constants.STATUS_LIVE
        ) {
            if (exhibitorParticipant?.status == Constants.STATUS_WAITING) {
                finish()
                val data = Data()
                data.exhibitorId = exhibitorId
                val bundle = Bundle()
                intent.putExtra("networkTable", "")
                bundle.putParcelable("session", data)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Reads the publisher's state after a change and reports it to the module's endpoint. Audio is
     * read only for the video-room plugin; otherwise audioState stays -1. For each medium, an
     * allowed device gives MEDIA_ON or MEDIA_OFF from the publisher, and a disallowed one gives
     * -1. Example: camera allowed with video on gives MEDIA_ON; camera not allowed gives -1
     * whatever the publisher shows.
     */
    override fun onPublisherUpdated(publisher: ConferencePublisher) {
        localVideoOn = publisher.isVideoOn()
        audioState = -1
        if (ConferenceManager.pluginType == PluginType.VIDEOROOM) {
            localAudioOn = publisher.isAudioOn()
            audioState = if (micEnabled) {
                if (localAudioOn) Constants.MEDIA_ON else Constants.MEDIA_OFF
            } else {
                -1
            }
        }
        videoState = if (cameraEnabled) {
            if (localVideoOn) Constants.MEDIA_ON else Constants.MEDIA_OFF
        } else {
            -1
        }
        runOnUiThread(ActivityPairRunnable(this, publisher, 16))
        subscribeToModule(audioState, videoState)
    }

    /**
     * Picking a booth while in a room whose status is not ended asks for confirmation first.
     * Without a joined room, or once it has ended, the booth is joined directly or through the
     * share-details confirmation.
     */
    override fun onExhibitorSelected(exhibitorId: String) {
        val profile = UserProfileHelper.getUserProfile(eventId, portalId, BackstageDatabase.getInstance().userProfileDao())
        val response = joinDetails
        if (response != null && response.rDet.split("&")[1] != Constants.STATUS_ENDED) {
            val dialogBuilder = AlertDialog.Builder(this)
            val dialogView = DialogConfirmationBinding.inflate(inflaterOf(this)).root
            dialogBuilder.setView(dialogView)
            dialogBuilder.setCancelable(true)
            val dialog = dialogBuilder.create()
            // getBinding returns null when the inflated view has no binding; the dialog is then
            // never shown.
            val binding = DataBindingUtil.getBinding<DialogConfirmationBinding>(dialogView) ?: return
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The message depends on the module: leave session, leave appointment or leave
            // network. In other modules it is the leave-booth text when the user already is a
            // participant of the selected booth, and otherwise the share-details text.
            val message = if (SessionPrefs.currentModule() == "SESSIONS") {
                getString(R.string.leave_session)
            } else if (SessionPrefs.currentModule() != "NETWORKING") {
                if (SessionPrefs.currentModule() == "ONE-ONE_MEETING") {
                    getString(R.string.leave_appointment_meeting)
                } else if (database.exhibitorParticipantDao().getParticipant(exhibitorId, profile.id) != null) {
                    getLeaveBoothMessage()
                } else {
                    Localization.get("msg.share.details.modal.desc")
                }
            } else {
                getString(R.string.leave_network)
            }
            binding.messageTv.text = message
            binding.yesTv.text = getString(R.string.yes)
            binding.noTv.text = getString(R.string.no)
            binding.noTv.setOnClickListener(DialogDismissClickListener(dialog, 0))
            binding.yesTv.setOnClickListener(LeaveBoothClickListener(dialog, this, exhibitorId, profile))
            dialog.show()
        } else if (SessionPrefs.currentModule() != "EXHIBITORS" &&
            database.exhibitorParticipantDao().getParticipant(exhibitorId, profile.id) == null
        ) {
            // Outside the booth module, and with no participant record for this booth, the
            // share-details confirmation comes first. Otherwise the booth opens and joins
            // directly.
            confirmExhibitorLeave(exhibitorId, true)
        } else {
            openExhibitor(exhibitorId, true)
        }
    }

    /**
     * Builds the leave text for the booth in the exhibitorId field, which must be set. The
     * localized template has {{currentBooth}} replaced by that booth's name and its HTML removed:
     * "Leave <b>{{currentBooth}}</b>" with name "Hall A" gives "Leave Hall A". Without the
     * template, the string resource is used. An unknown booth leaves the name null.
     */
    fun getLeaveBoothMessage(): String {
        val exhibitor = database.exhibitorDao().getExhibitor(exhibitorId!!)
        val name = exhibitor?.name
        return if (Localization.get("msg.booth.participant.meeting.leave") != null) {
            val message = StringUtils.replaceString(
                Localization.get("msg.booth.participant.meeting.leave"),
                "{{currentBooth}}",
                name
            )
            HtmlUtils.fromHtml(message).toString()
        } else {
            getString(R.string.leave_booth, name)
        }
    }

    /**
     * Restarts this screen on another session. It finishes, then relaunches the same intent with
     * new session data that carries the current rehearsal flag. The networkTable extra is removed
     * because onCreate checks for a table before a session.
     */
    override fun openSession(sessionId: String) {
        finish()
        val data = Data()
        data.sessionId = sessionId
        data.isRehearsal = isRehearsal
        val bundle = Bundle()
        bundle.putParcelable("session", data)
        intent.removeExtra("networkTable")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Runs at creation and on every table update message. The response goes to result task 13 on
     * the UI thread, and errors are ignored.
     */
    fun loadNetworkTables() {
        compositeDisposable += ApiClient.api().getNetworkTables(portalId, eventId, authToken)
            .doOnSuccess { response ->
                runOnUiThread(ActivityResultRunnable(this, response, 13))
            }
            .doOnError { }
            .subscribe()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_chat -> {
                baseBinding.activitySessionJoinBottomNavigation.getOrCreateBadge(R.id.menu_chat).setVisible(false)
                // In a meeting, chat opens straight with the other party. If the current user does
                // not own the appointment slot, the other party is the slot owner; otherwise it is
                // the appointment's user. The appointment, its slot and that profile must be
                // stored locally. The sheet is shown on ListenerRegistry.currentActivity.
                if (SessionPrefs.currentModule() == "ONE-ONE_MEETING") {
                    val profile = UserProfileHelper.getUserProfile(eventId, portalId, database.userProfileDao())
                    val appointments = database.userAppointmentsDao().getAppointment(meetingId!!)
                    val slots = database.appointmentSlotDao().getSlot(appointments!!.appointmentSlot)
                    val metas = if (profile.id != slots!!.userProfile) {
                        database.profileMetasDao().getProfile(slots.userProfile!!)
                    } else {
                        database.profileMetasDao().getProfile(appointments.userProfile)
                    }
                    val fragment = ParticipantChatFragment()
                    val bundle = Bundle()
                    bundle.putString("profileId", metas!!.id)
                    fragment.arguments = bundle
                    fragment.show(ListenerRegistry.currentActivity!!.supportFragmentManager, "ParticipantChatFragment")
                } else {
                    ChatsFragment().show(supportFragmentManager, "ChatsFragment")
                }
            }
            R.id.menu_info -> {
                ListenerRegistry.exhibitorListener = this
                val boothIntent = Intent(this, BoothInfoActivity::class.java)
                boothIntent.putExtra("exhibitorId", exhibitorId)
                startActivity(boothIntent)
            }
            R.id.menu_more -> {
                if (SessionPrefs.currentModule() == "SESSIONS") {
                    ListenerRegistry.moreListener = this
                    MoreFragment().show(supportFragmentManager, "MoreFragment")
                } else {
                    EditProfileFragment().show(supportFragmentManager, "EditProfileFragment")
                }
            }
            R.id.menu_panelist -> {
                if (SessionPrefs.currentModule() == "SESSIONS") {
                    startActivityForResult(Intent(this, PanelistActivity::class.java), Constants.REQUEST_CODE_MODULE)
                } else {
                    ListenerRegistry.moreListener = this
                    ParticipantsFragment().show(supportFragmentManager, "ParticipantsFragment")
                }
            }
            R.id.menu_polls -> {
                startActivityForResult(Intent(this, PollsActivity::class.java), Constants.REQUEST_CODE_MODULE)
            }
            R.id.menu_questions -> {
                baseBinding.activitySessionJoinBottomNavigation.getOrCreateBadge(R.id.menu_questions).setVisible(false)
                startActivityForResult(Intent(this, QuestionsActivity::class.java), Constants.REQUEST_CODE_QUESTIONS)
            }
        }
        // Every item uses the slide-up transition and returns true, so the tapped item shows as
        // selected.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay)
        return true
    }

    /**
     * Sends the action id for the joined module, which needs joinDetails.moduleId. The response
     * and onSuccess go to a UI runnable, while onError is called directly from the error callback.
     */
    fun performModuleAction(id: String, onError: () -> Unit, onSuccess: () -> Unit) {
        compositeDisposable += ApiClient.api().updateModule(portalId, joinDetails!!.moduleId!!, id, authToken)
            .doOnSuccess { response ->
                runOnUiThread(ModuleActionRunnable(response, id, this, onSuccess, 1))
            }
            .doOnError { onError() }
            .subscribe()
    }

    /**
     * The rehearsal flag can change only outside the SESSIONS module. Inside it, the value from
     * the launch data stays.
     */
    override fun setRehearsalMode(isRehearsal: Boolean) {
        if (SessionPrefs.currentModule() != "SESSIONS") {
            this.isRehearsal = isRehearsal
        }
    }

    /**
     * With join false, the dialog is skipped and the booth info opens. Otherwise it asks with the
     * leave-booth text if the user is already a participant of that booth, or with the
     * share-details text if not. Yes goes to LeaveExhibitorClickListener with the join flag.
     */
    fun confirmExhibitorLeave(exhibitorId: String, join: Boolean) {
        if (!join) {
            openExhibitor(exhibitorId, join)
        } else {
            val profile = UserProfileHelper.getUserProfile(eventId, portalId, BackstageDatabase.getInstance().userProfileDao())
            val dialogBuilder = AlertDialog.Builder(this)
            val dialogView = DialogConfirmationBinding.inflate(inflaterOf(this)).root
            dialogBuilder.setView(dialogView)
            dialogBuilder.setCancelable(true)
            val dialog = dialogBuilder.create()
            val binding = DataBindingUtil.getBinding<DialogConfirmationBinding>(dialogView) ?: return
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val message = if (database.exhibitorParticipantDao().getParticipant(exhibitorId, profile.id) != null) {
                getLeaveBoothMessage()
            } else {
                Localization.get("msg.share.details.modal.desc")
            }
            binding.messageTv.text = message
            binding.yesTv.text = getString(R.string.yes)
            binding.noTv.text = getString(R.string.no)
            binding.noTv.setOnClickListener(DialogDismissClickListener(dialog, 1))
            binding.yesTv.setOnClickListener(LeaveExhibitorClickListener(dialog, this, exhibitorId, join))
            dialog.show()
        }
    }

    /**
     * With join details, a room not in waiting status leaves the conference if publishing and ends
     * the session otherwise; a waiting room always ends the session. The module's server leave
     * follows, and each branch needs its ids, as in leaveModule. Without join details, only the
     * exhibitor participant is updated, and only in the booth module.
     */
    override fun leaveRoom() {
        val response = joinDetails
        if (response != null) {
            if (response.rDet.split("&")[1] != Constants.STATUS_WAITING) {
                if (ConferenceManager.isPublishing) {
                    ConferenceManager.leave()
                } else {
                    endSession()
                }
            } else {
                endSession()
            }
            // A pending exit runs loader task 1 before the server leave calls are made.
            if (exitPending) {
                runOnUiThread(SessionJoinLoaderTask(this, 1))
            }
            when (SessionPrefs.currentModule()) {
                "SESSIONS" -> {
                    onSessionEnded()
                    OnAirDataLoader.leaveSession(portalId, joinDetails!!.id, joinDetails!!.moduleId!!)
                }
                "EXHIBITORS" -> {
                    OnAirDataLoader.updateExhibitorParticipant(portalId, exhibitorParticipant!!)
                    OnAirDataLoader.leaveExhibitor(
                        portalId,
                        joinDetails!!.id,
                        joinDetails!!.moduleId!!,
                        SessionPrefs.roomRunId()!!
                    )
                }
                "NETWORKING" -> {
                    OnAirDataLoader.leaveNetworkTable(
                        portalId,
                        joinDetails!!.id,
                        SessionPrefs.networkTableId().toString()
                    )
                }
                "ONE-ONE_MEETING" -> {
                    OnAirDataLoader.endMeeting(portalId, eventId, meetingId!!)
                    OnAirDataLoader.leaveMeeting(portalId, joinDetails!!.id, meetingId!!)
                }
            }
        } else if (SessionPrefs.currentModule() == "EXHIBITORS") {
            OnAirDataLoader.updateExhibitorParticipant(portalId, exhibitorParticipant!!)
        }
    }

    fun showVideoFab(view: View) {
        if (view.alpha != 1.0f) {
            return
        }
        runOnUiThread(ActivityItemRunnable(view, this, 13))
    }

    /**
     * Request 123 is the camera. Its photo path comes from the "Preferences" shared preferences,
     * the image is compressed, and the method returns without re-registering observers. Request
     * 121 is the gallery, where only the first picked image is compressed. Request 69 is the crop
     * result, which is uploaded with its width and height. Example: a gallery pick with RESULT_OK
     * compresses the first URI, then falls through to the re-registration below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 123) {
            val path = AppUtils.context().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("photo_path", null)
            photoPath = path
            if (path != null) {
                val uri = FileProvider.getUriForFile(this, "com.chennai.umagine.provider", File(path))
                compressImage(uri)
            }
            return
        }
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode != 69) {
                if (requestCode == 121) {
                    val images = CommonUtils.getImageUris(data)
                    if (images != null) {
                        val uri = images.firstOrNull()
                        if (uri != null) {
                            compressImage(uri)
                        }
                    }
                }
            } else {
                val outputUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (outputUri != null) {
                    val width = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0)
                    val height = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0)
                    val profile = UserProfileHelper.getUserProfile(eventId, portalId, database.userProfileDao())
                    val dialog = Dialog(this, R.style.myDialogTheme)
                    dialog.setCancelable(false)
                    dialog.setContentView(inflaterOf(this).inflate(R.layout.loader_dialog, null))
                    // The access token is fetched first and handed to the upload. The profile
                    // refresh starts only after the upload completes. The loader dialog shows on
                    // subscribe and is dismissed however the chain ends.
                    compositeDisposable += NetworkUtils.getAccessToken(this, null)
                        .flatMapCompletable(ProfileImageUpload(this, outputUri, profile, width, height))
                        .andThen(OnAirDataLoader.refreshUserProfile(this, eventId, portalId))
                        .toSingle(SessionJoinCallable(this, 0))
                        .doOnSubscribe(ShowDialogOnSubscribe(dialog))
                        .doFinally(DialogDismissAction(dialog, 1))
                        .subscribeBy(onError = ProfileImageError(this), onSuccess = ProfileImageSuccess(this))
                }
            }
        }
        // Every other successful result, the module screens included, registers the chat and WMS
        // observers again under logTag and runs refresh task 1.
        if (resultCode == RESULT_OK) {
            ChatEventBus.register(logTag, ChatMessageObserver(this))
            WmsEventBus.register(logTag, WmsMessageObserver(this))
            runOnUiThread(SessionJoinRefreshTask(this, 1))
        }
    }

    /**
     * With an exit pending, Back runs loader task 0; otherwise the exit dialog opens and is told
     * it came from Back.
     */
    override fun onBackPressed() {
        if (exitPending) {
            runOnUiThread(SessionJoinLoaderTask(this, 0))
        } else {
            showExitDialog(true)
        }
    }

    /**
     * Drawer entries whose alpha is not 1 count as disabled and ignore the click. The module
     * button acts on its current label, compared with the view-sessions, view-network-tables and
     * view-exhibitors strings. Any other label does nothing.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.activity_session_join_drawer_exhibitor_tv -> {
                if (view.alpha != 1.0f) {
                    return
                }
                ListenerRegistry.exhibitorListener = this
                closeDrawer()
                ExhibitorFragment().show(supportFragmentManager, "ExhibitorFragment")
            }
            R.id.activity_session_join_drawer_my_meetings_tv -> {
                if (view.alpha != 1.0f) {
                    return
                }
                closeDrawer()
                closeDrawer()
                ListenerRegistry.meetingsListener = this
                MeetingsFragment().show(supportFragmentManager, "MeetingsFragment")
            }
            R.id.activity_session_join_drawer_network_tv -> {
                if (view.alpha != 1.0f) {
                    return
                }
                openNetworkTables()
            }
            R.id.activity_session_join_drawer_sessions_tv -> {
                if (view.alpha != 1.0f) {
                    return
                }
                closeDrawer()
                closeDrawer()
                SessionsFragment().show(supportFragmentManager, "SessionsFragment")
            }
            R.id.activity_session_join_exit_iv -> showExitDialog(false)
            R.id.activity_session_join_video_fab -> showVideoFab(view)
            R.id.activity_session_join_view_module_btn -> {
                val text = baseBinding.activitySessionJoinViewModuleBtn.text
                if (text == getString(R.string.view_sessions)) {
                    closeDrawer()
                    SessionsFragment().show(supportFragmentManager, "SessionsFragment")
                } else if (text == getString(R.string.view_network_tables)) {
                    openNetworkTables()
                } else if (text == getString(R.string.view_exhibitors)) {
                    ListenerRegistry.exhibitorListener = this
                    closeDrawer()
                    ExhibitorFragment().show(supportFragmentManager, "ExhibitorFragment")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader shows first. The shared SessionPrefs flags for recording, ended state, hand
        // raise, tab and stage status are reset, along with ConferenceManager.isPublishing, before
        // anything reads them. event is loaded from eventId, which must already be set, and the
        // launch extras must exist, although the "session" Data inside may be absent.
        showLoader()
        setSupportActionBar(baseBinding.activitySessionJoinToolbar)
        applySystemBarInsets(this, baseBinding.root, false, true)
        SessionPrefs.setRecording(false)
        SessionPrefs.setSessionEnded("")
        SessionPrefs.setHandRaised(false)
        ChatEventBus.register(logTag, ChatMessageObserver(this))
        WmsEventBus.register(logTag, WmsMessageObserver(this))
        SessionPrefs.setSelectedTab("")
        SessionPrefs.setStageStatus("null")
        ConferenceManager.isPublishing = false
        val recordingLabel = Localization.get("lbl.rec")
        event = database.eventDao().getEvent(eventId)
        baseBinding.activitySessionJoinRecordingTv.text = recordingLabel
        val extras = intent.extras!!
        val session = extras.getParcelable<Data>("session")
        networkTables = intent.getParcelableExtra<NetworkTables>("networkTable")
        exhibitorId = session?.exhibitorId
        meetingId = session?.meetingId
        SessionPrefs.setSelectedStreamId(null)
        SessionPrefs.setMeetingId(null)
        sessionMode = BackstageDatabase.getInstance().eventDao().getSessionMode(eventId)
        // No session, table or meeting id was given, so the ids and joined state are cleared. With
        // only an exhibitor id, the exhibitor entry is highlighted and EXHIBITORS is chosen; with
        // nothing at all, the empty state shows.
        if (session?.sessionId == null && networkTables == null && meetingId == null) {
            SessionPrefs.setSessionId("null")
            SessionPrefs.setModule("null")
            SessionPrefs.setNetworkTableId(null)
            SessionPrefs.setMeetingId(null)
            SessionPrefs.setSelectedStreamId(null)
            SessionPrefs.setJoined(false)
            sessionActive = false
            if (exhibitorId != null) {
                SessionPrefs.setNetworkTableId(null)
                SessionPrefs.setSelectedStreamId(null)
                baseBinding.activitySessionJoinDrawerExhibitorTv.setTextColor(ThemeUtils.getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerExhibitorTv.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                SessionPrefs.setModule("EXHIBITORS")
            } else {
                showNoQuestions()
            }
        } else {
            // Getting here means a session id, a table or a meeting id is present. A table wins
            // over a session. The exhibitor branch runs only when both an exhibitor id and a
            // meeting id are given, and the last branch only when a meeting id is given. The
            // module stored here routes initialize and most handlers.
            sessionId = session?.sessionId
            isRehearsal = session?.isRehearsal
            val exhibitor = session?.exhibitorId
            exhibitorId = exhibitor
            if (networkTables != null) {
                SessionPrefs.setSelectedStreamId(null)
                baseBinding.activitySessionJoinDrawerNetworkTv.setTextColor(ThemeUtils.getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerNetworkTv.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                SessionPrefs.setModule("NETWORKING")
                networkTables!!.supports()
                networkTables!!.checkAccess()
                baseBinding.activitySessionJoinNameTv.text = networkTables!!.name
            } else if (sessionId != null) {
                SessionPrefs.setSelectedStreamId(null)
                SessionPrefs.setNetworkTableId(null)
                baseBinding.activitySessionJoinDrawerSessionsTv.setTextColor(ThemeUtils.getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerSessionsTv.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                SessionPrefs.setModule("SESSIONS")
                val id = sessionId
                if (id != null) {
                    SessionPrefs.setSessionId(id)
                    // The session's name is shown, and the members stored in the database seed
                    // onAirMembers.
                    val sessionName = database.sessionNameDao().getSessionName(sessionId)
                    baseBinding.activitySessionJoinNameTv.text = sessionName
                    onAirMembers.addAll(database.onAirRoomMemberDao().getAll())
                }
                if (SessionPrefs.isOrganizer()) {
                    ApiClient.api().getOrganizerSettings(portalId, eventId, SessionPrefs.authToken())
                        .doOnSuccess(OrganizerSettingsSuccess)
                        .doOnError(OrganizerSettingsError)
                        .subscribe()
                }
            } else if (exhibitor != null) {
                SessionPrefs.setSessionId("null")
                SessionPrefs.setModule("null")
                SessionPrefs.setNetworkTableId(null)
                baseBinding.activitySessionJoinDrawerExhibitorTv.setTextColor(ThemeUtils.getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerExhibitorTv.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
                SessionPrefs.setModule("EXHIBITORS")
                baseBinding.activitySessionJoinBottomNavigation.menu.clear()
                baseBinding.activitySessionJoinBottomNavigation.inflateMenu(R.menu.booth_menu)
            } else {
                SessionPrefs.setSessionId("null")
                SessionPrefs.setModule("null")
                SessionPrefs.setNetworkTableId(null)
                SessionPrefs.setModule("ONE-ONE_MEETING")
                baseBinding.activitySessionJoinDrawerMyMeetingsTv.setTextColor(ThemeUtils.getColor(R.color.cornflower_blue))
                baseBinding.activitySessionJoinDrawerMyMeetingsTv.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(resources.getColor(R.color.cornflower_blue), PorterDuff.Mode.SRC_IN)
            }
            // Only session rooms hide the exit icon.
            if (SessionPrefs.currentModule() == "SESSIONS") {
                makeGone(baseBinding.activitySessionJoinExitIv)
            } else {
                makeVisible(baseBinding.activitySessionJoinExitIv)
            }
        }
        // The participants list uses the same subscriberMap, audioStreams and roomUsers that the
        // handlers change. The item animator is turned off.
        baseBinding.setHandler(SessionJoinHandler(this, sessionId))
        ListenerRegistry.sessionJoinListener = this
        baseBinding.activitySessionJoinParticipantsRv.layoutManager = LinearLayoutManager(this)
        subscribersAdapter = SubscribersAdapter(this, subscriberMap, audioStreams, roomUsers, eventId)
        baseBinding.activitySessionJoinParticipantsRv.adapter = subscribersAdapter
        baseBinding.activitySessionJoinParticipantsRv.itemAnimator = null
        baseBinding.activitySessionJoinExitIv.setOnClickListener(this)
        baseBinding.activitySessionJoinBottomNavigation.setOnNavigationItemSelectedListener(this)
        baseBinding.activitySessionJoinVideoFab.setOnClickListener(this)
        baseBinding.activitySessionJoinLikeIv.setOnClickListener(ReactionClickListener(this, 2))
        baseBinding.activitySessionJoinDrawerExhibitorTv.setOnClickListener(this)
        baseBinding.activitySessionJoinDrawerSessionsTv.setOnClickListener(this)
        baseBinding.activitySessionJoinDrawerNetworkTv.setOnClickListener(this)
        baseBinding.activitySessionJoinDrawerMyMeetingsTv.setOnClickListener(this)
        // Each creation gets a new sessionKey, which onPublished later sends with getConfSettings.
        // Every OnAirCache list, the active poll and question, and the background settings are
        // reset so nothing from an earlier room remains, before
        // OnAirPreferenceSettings.setOnAirSettings runs.
        OnAirCache.sessionKey = System.currentTimeMillis().toString()
        OnAirCache.questions = ArrayList()
        OnAirCache.qnReplies = ArrayList()
        OnAirCache.qnReactions = ArrayList()
        OnAirCache.polls = ArrayList()
        OnAirCache.chatMessages = ArrayList()
        OnAirCache.roomMembers = ArrayList()
        OnAirCache.speakers = ArrayList()
        OnAirCache.handRaisedMembers = ArrayList()
        OnAirCache.activePoll = null
        OnAirCache.sessions = ArrayList()
        OnAirCache.registrations = ArrayList()
        OnAirCache.memberStates = LinkedHashMap()
        OnAirCache.activeQuestion = null
        OnAirCache.exhibitors = ArrayList()
        OnAirCache.networkTables = ArrayList()
        OnAirCache.meetings = ArrayList()
        OnAirCache.appointments = ArrayList()
        OnAirCache.recordings = ArrayList()
        OnAirCache.builtInBackground = ConfRoomSettings.DEFAULT_BUILTINBACKGROUND
        OnAirCache.backgroundUrl = ""
        OnAirCache.backgroundImageId = ""
        OnAirCache.confSetting = null
        OnAirPreferenceSettings.setOnAirSettings()
        loadNetworkTables()
        makeVisible(baseBinding.activitySessionJoinDrawerExitVirtualSpaceTv)
        baseBinding.activitySessionJoinDrawerExitVirtualSpaceTv.setOnClickListener(SessionJoinClickListener(this, 1))
        baseBinding.activitySessionJoinViewModuleBtn.setOnClickListener(this)
        baseBinding.activitySessionJoinEnterSessionIv.setOnClickListener(SessionEntryClickListener(this, 0))
        // Pending data is synced only when there is some and the device is online.
        if (!TextChecks.isEmpty(PendingSync.pendingData) && NetworkUtils.isOnline()) {
            PendingSync.sync()
        }
    }

    /**
     * Exceptions from super.onDestroy are swallowed so the cleanup below still runs. A conference
     * still publishing is stopped and the room is left, then every queued handler callback is
     * dropped.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (ex: Exception) {
        }
        if (ConferenceManager.isPublishing) {
            ConferenceManager.stop(false, false)
            leaveRoom()
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The join icon listener is set again on every resume.
     */
    override fun onResume() {
        super.onResume()
        baseBinding.activitySessionJoinJoinSessionIv.setOnClickListener(SessionJoinClickListener(this, 0))
    }

    /**
     * Requests RECORD_AUDIO through PermissionRequestSource. Grant and failure are handled on the
     * main thread by PermissionGrantedAction and AudioPermissionError.
     */
    fun requestAudioPermission() {
        compositeDisposable += Completable.create(PermissionRequestSource(this, "android.permission.RECORD_AUDIO", true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PermissionGrantedAction(this, 2), AudioPermissionError(this))
    }

    /**
     * Removes whatever fragment sits in the display-data container; an empty container is left
     * alone.
     */
    fun removeDisplayDataFragment() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.activity_session_join_display_data_container)
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Reloads the event data as initialize does. Registrations and engagements are refetched as
     * soon as it subscribes. Success does nothing more here; failure leaves the event and reports
     * the error.
     */
    override fun republishedEvent() {
        compositeDisposable += Single.fromCallable(SessionJoinCallable(OnAirDataLoader(this, loaderParams()), 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                OnAirDataLoader.fetchSessionRegistrations(portalId, eventId)
                OnAirDataLoader.fetchSessionEngagements(portalId, eventId)
            }
            .subscribe({ }, { error ->
                exitEvent(null)
                NetworkUtils.handleError(this, error)
            })
    }

    /**
     * Reads the publisher's state on the calling thread and only posts the values to the UI task.
     */
    override fun onPublisherStateChanged(publisher: ConferencePublisher) {
        val videoOn = publisher.isVideoOn()
        val audioOn = publisher.isAudioOn()
        runOnUiThread(SessionJoinPublisherTask(this, videoOn, audioOn))
    }

    fun joinRehearsalSession() {
        compositeDisposable += ApiClient.api().joinRehearsal(portalId, sessionId!!, authToken)
            .doOnSuccess { response ->
                runOnUiThread(ActivityDataRunnable(response, this, 15))
            }
            .doOnError {
                // On failure, the rehearsal join is retried after five seconds for as long as the
                // cached session status is not "3". A session missing from the cache reads as
                // "null" and is retried too. Status "3" marks the user as not joined and shows the
                // ended state.
                if (SessionPrefs.currentModule() == "SESSIONS") {
                    val sessions = OnAirCache.getSession(sessionId!!)
                    if (sessions?.status.toString() != "3") {
                        // Each retry timer is added to compositeDisposable, so disposing it stops
                        // the loop.
                        compositeDisposable += Completable.timer(5, TimeUnit.SECONDS).subscribe { joinRehearsalSession() }
                    } else {
                        SessionPrefs.setJoined(false)
                        sessionActive = false
                        updateStatus(Constants.STATUS_ENDED)
                    }
                }
            }
            .subscribe()
    }

    /**
     * Handles messages for the joined session room. Messages are dropped when they have no id,
     * when there are no join details, or once rDet's status part is ended.
     */
    override fun sessionBasedWmsMessage(hashtable: Hashtable<String, String>) {
        if (hashtable["id"] == null) {
            return
        }
        val response = joinDetails
        if (response != null && response.rDet.split("&")[1] != Constants.STATUS_ENDED) {
            val id = hashtable["id"]?.toInt()
            when (id) {
                // Id 0 restarts the join when the user is joined: the conference is left and the
                // rehearsal or normal join runs again, which needs isRehearsal to be non-null. The
                // reset task runs in both cases.
                0 -> {
                    if (SessionPrefs.isJoined()) {
                        ConferenceManager.leave()
                        if (isRehearsal!!) {
                            joinRehearsalSession()
                        } else {
                            fetchSessionDetails()
                        }
                    }
                    runOnUiThread(SessionJoinResetTask)
                }
                // A joining member is marked active, added to onAirMembers and stored, and its
                // profile is fetched. confRole 0 also adds it as a speaker.
                Constants.WMS_MEMBER_JOINED -> {
                    val joined = AppUtils.gson().fromJson(hashtable.toString(), SessionMemberJoined::class.java)
                    joined.msg.isActive = true
                    onAirMembers.add(joined.msg)
                    if (joined.msg.confRole == 0) {
                        OnAirCache.addSpeaker(joined.msg.profile)
                    }
                    database.onAirRoomMemberDao().insert(joined.msg)
                    OnAirDataLoader.fetchProfile(joined.msg.profile)
                }
                // Only the user's own leave, matched by the sender id against the join profile,
                // refreshes the screen.
                Constants.WMS_MEMBER_LEFT -> {
                    if (hashtable["sId"] == joinDetails!!.profile) {
                        runOnUiThread(SessionJoinRefreshTask(this, 3))
                    }
                }
                // Access changes for this user's ruId update the three fields and apply them
                // through updateAccess. WMS_MEDIA_STATE below stores the same fields without
                // applying them, so they take effect at the next updateAccess.
                Constants.WMS_ACCESS_CHANGED -> {
                    val status = AppUtils.gson().fromJson(hashtable.toString(), MicAndCameraAccessStatus::class.java)
                    if (status.msg.ruId == joinDetails!!.ruId) {
                        audioState = status.msg.audioState
                        videoState = status.msg.videoState
                        allowedAccess = status.msg.allowedAccess
                        updateAccess()
                    }
                }
                Constants.WMS_MEDIA_STATE -> {
                    val status = AppUtils.gson().fromJson(hashtable.toString(), MicAndCameraAccessStatus::class.java)
                    if (status.msg.ruId == joinDetails!!.ruId) {
                        audioState = status.msg.audioState
                        videoState = status.msg.videoState
                        allowedAccess = status.msg.allowedAccess
                    }
                }
                // Questions, replies, reactions and deletions update OnAirCache and are passed on
                // to the questions listener. Reactions and reply deletions also notify the
                // reactions listener. A missing msg hands the text "null" to the parser.
                Constants.WMS_QUESTION_ADDED -> {
                    runOnUiThread(SessionJoinViewTask(this, 5))
                    val msg = hashtable["msg"]
                    val question = AppUtils.gson().fromJson(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomQuestion") else null).toString(),
                        OnAirRoomQuestions::class.java
                    )
                    OnAirCache.addQuestion(question)
                    ListenerRegistry.questionsListener?.sessionBasedWmsMessage(hashtable)
                }
                Constants.WMS_REPLY_ADDED -> {
                    val msg = hashtable["msg"]
                    val replies = AppUtils.gson().fromJson(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomQnReply") else null).toString(),
                        OnAirRoomQnReplies::class.java
                    )
                    OnAirCache.qnReplies.add(replies)
                    ListenerRegistry.questionsListener?.sessionBasedWmsMessage(hashtable)
                }
                Constants.WMS_QUESTION_DELETED -> {
                    val msg = hashtable["msg"]
                    OnAirCache.removeQuestion((if (msg != null) parseJsonObject(msg).get("id") else null).toString())
                    ListenerRegistry.questionsListener?.sessionBasedWmsMessage(hashtable)
                }
                Constants.WMS_REACTION -> {
                    val msg = hashtable["msg"]
                    val reactions = AppUtils.gson().fromJson(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomQnReaction") else null).toString(),
                        OnAirRoomQnReactions::class.java
                    )
                    OnAirCache.addReaction(reactions)
                    ListenerRegistry.questionsListener?.sessionBasedWmsMessage(hashtable)
                    ListenerRegistry.reactionsListener?.onReactionsUpdated()
                }
                Constants.WMS_REPLY_DELETED -> {
                    val msg = hashtable["msg"]
                    OnAirCache.removeReply((if (msg != null) parseJsonObject(msg).get("id") else null).toString())
                    ListenerRegistry.questionsListener?.sessionBasedWmsMessage(hashtable)
                    ListenerRegistry.reactionsListener?.onReactionsUpdated()
                }
                // Added and updated polls both go through updatePoll; only an added poll also
                // posts message runnable 6.
                Constants.WMS_POLL_UPDATED -> {
                    val msg = hashtable["msg"]
                    val polls = AppUtils.gson().fromJson(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomPoll") else null).toString(),
                        OnAirRoomPolls::class.java
                    )
                    OnAirCache.updatePoll(polls)
                    ListenerRegistry.pollsListener?.onPollsUpdated()
                }
                Constants.WMS_POLL_DELETED -> {
                    val msg = hashtable["msg"]
                    val pollId = (if (msg != null) parseJsonObject(msg).get("id") else null).toString()
                    OnAirCache.removePoll(pollId)
                    ListenerRegistry.pollsListener?.onPollsUpdated()
                }
                Constants.WMS_POLL_ADDED -> {
                    val msg = hashtable["msg"]
                    val polls = AppUtils.gson().fromJson(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomPoll") else null).toString(),
                        OnAirRoomPolls::class.java
                    )
                    OnAirCache.updatePoll(polls)
                    runOnUiThread(ActivityMessageRunnable(polls, this, hashtable, 6))
                    ListenerRegistry.pollsListener?.onPollsUpdated()
                }
                // A poll result marks the poll answered and stores its form data only when the
                // result's member equals this user's join id. The polls listener is told in every
                // case.
                Constants.WMS_POLL_RESULT -> {
                    val msg = hashtable["msg"]
                    val result = parseJsonObject(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomPollResult") else null).toString()
                    )
                    val polls = OnAirCache.parsePoll(result.get("onAirRoomPoll").toString())
                    if (polls != null) {
                        if (result.get("member") == joinDetails!!.id) {
                            polls.isPollAnswered = true
                            val formData = result.getJSONObject("formData")
                            polls.formDatas = JsonParser().parse(formData.toString()) as JsonObject
                            OnAirCache.updatePoll(polls)
                        }
                    }
                    ListenerRegistry.pollsListener?.onPollsUpdated()
                }
                // Recording changes for other room runs are ignored.
                Constants.WMS_RECORDING -> {
                    val msg = hashtable["msg"]
                    val recording = AppUtils.gson().fromJson(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomRecording") else null).toString(),
                        OnAirRoomRecording::class.java
                    )
                    if (recording.roomRun == SessionPrefs.roomRunId()) {
                        val state = recording.state
                        runOnUiThread(SessionJoinCodeTask(state, this))
                    }
                }
                // Updated questions are cached in every case, while data runnable 14 runs only
                // when sessionMode is neither 0 nor 2.
                Constants.WMS_QUESTION_UPDATED -> {
                    val msg = hashtable["msg"]
                    val question = AppUtils.gson().fromJson(
                        (if (msg != null) parseJsonObject(msg).get("onAirRoomQuestion") else null).toString(),
                        OnAirRoomQuestions::class.java
                    )
                    OnAirCache.addQuestion(question)
                    val mode = sessionMode
                    if (mode != 0 && mode != 2) {
                        runOnUiThread(ActivityDataRunnable(this, hashtable, 14))
                    }
                }
                // Emojis are shown only while the screen is resumed; the return leaves the whole
                // method.
                Constants.WMS_EMOJI -> {
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return
                    }
                    val emoji = parseJsonObject(hashtable["msg"]!!).get("emoji").toString()
                    runOnUiThread(ActivityItemRunnable(this, emoji, 14))
                }
                // With neither a question nor a poll, exitPending is set and onBackPressed runs.
                // It then takes its exitPending branch, running loader task 0 instead of the exit
                // dialog. One message can display both a question and a poll.
                Constants.WMS_STAGE_DISPLAY -> {
                    val data = AppUtils.gson().fromJson(
                        parseJsonObject(hashtable["msg"]!!).get("stageDisplayData").toString(),
                        StageDisplayData::class.java
                    )
                    if (data.question == null && data.poll == null) {
                        exitPending = true
                        onBackPressed()
                    }
                    if (data.question != null) {
                        showDisplayData(data.question!!, DisplayType.QUESTION)
                    }
                    if (data.poll != null) {
                        showDisplayData(data.poll!!, DisplayType.POLL)
                    }
                }
            }
        }
    }

    /**
     * Stores the published profile. The UI runnable runs only while the event's profiles are not
     * cached.
     */
    override fun sessionPublishProfile(hashtable: Hashtable<String, String>) {
        val profileMetas = AppUtils.gson().fromJson(hashtable["msg"], ProfileMetas::class.java)
        database.profileMetasDao().insert(profileMetas)
        if (!OnAirCache.isProfileCached(eventId)) {
            runOnUiThread(ActivityMessageRunnable(this, profileMetas, hashtable, 5))
        }
    }

    fun removeFragmentByTag(tag: String) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun exhibitorInfo(id: String) {
        ListenerRegistry.exhibitorListener = this
        val boothIntent = Intent(this, BoothInfoActivity::class.java)
        boothIntent.putExtra("exhibitorId", id)
        startActivity(boothIntent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay)
    }

    fun showOptions(view: View) {
        if (view.alpha != 1.0f) {
            return
        }
        runOnUiThread(ActivityViewRunnable(view, this, 21))
    }

    override fun openMeetings() {
        closeDrawer()
        ListenerRegistry.meetingsListener = this
        MeetingsFragment().show(supportFragmentManager, "MeetingsFragment")
    }

    /**
     * Returns to portrait and the normal layout. The renderer is removed from the full-screen
     * frame before it is added to the video container, because a view can have only one parent.
     */
    fun exitFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        makeGone(baseBinding.activitySessionJoinFrameLayout)
        makeVisible(baseBinding.activitySessionJoinLayout)
        baseBinding.activitySessionJoinFrameLayout.removeView(videoRenderer)
        baseBinding.activitySessionJoinVideoContainer.addView(videoRenderer)
    }

    /**
     * Every custom message reaches customMessageListener first. Chat messages for the current
     * channel are stored with their time and refresh the messages; messages for other channels
     * light the chat badge. A room activeMembers operation refetches the members. Session status
     * messages update the cache and may end or switch the session, and any exception in that part
     * is swallowed.
     */
    override fun wmsCustomMessage(message: String) {
        ListenerRegistry.customMessageListener?.onCustomMessage(message)
        val json = AppUtils.gson().fromJson(message, JsonObject::class.java)
        if (json.get("msg") != null && json.get("chid") != null) {
            if (SessionPrefs.chatChannelId() != null && json.get("chid").asString == SessionPrefs.chatChannelId()) {
                val msg = AppUtils.gson().fromJson(json.get("msg"), Msg::class.java)
                msg.time = json.get("time").asString
                OnAirCache.chatMessages.add(msg)
                ListenerRegistry.chatListener?.onChatMessage(message)
                runOnUiThread(SessionJoinStateTask(this, 3))
            } else {
                baseBinding.activitySessionJoinBottomNavigation.getOrCreateBadge(R.id.menu_chat).setVisible(true)
                ListenerRegistry.chatListener?.onChatMessage(message)
            }
        }
        if (json.get("module") != null && json.get("module").asString == "room" &&
            json.get("operation").asString == "activeMembers"
        ) {
            OnAirDataLoader.fetchActiveMembers(portalId, eventId)
        }
        if (json.get("module") != null && json.get("module").asString == "sessionStatus") {
            try {
                val session = AppUtils.gson().fromJson(json.get("data").asJsonObject.get("session"), Session::class.java)
                OnAirCache.updateSessionStatus(session.id, session.status)
                if (SessionPrefs.currentModule() == "SESSIONS" || SessionPrefs.currentModule() == "null") {
                    // For organizers, status 4 is stored as 2 and status 1 as 3, overwriting the
                    // value cached just above. Example: an organizer receiving 4 for a session
                    // ends with 2 in the cache.
                    if (SessionPrefs.isOrganizer()) {
                        if (session.status.toString() == "4") {
                            session.status = "2".toInt()
                        } else if (session.status.toString() == "1") {
                            session.status = "3".toInt()
                        }
                        OnAirCache.updateSessionStatus(session.id, session.status)
                    }
                    // The current session reaching status 3 sets the ended flag, then runs
                    // onSessionEnded and endSession.
                    if (session.status.toString() == "3" && session.id == sessionId) {
                        SessionPrefs.setSessionEnded("true")
                        onSessionEnded()
                        endSession()
                    }
                    var trackId: String? = null
                    if (sessionId != null) {
                        val entity = database.sessionDao().getSessionById(sessionId!!)
                        if (entity != null) {
                            trackId = entity.trackId
                        }
                    }
                    // A session reaching status 2 while the user is not joined can take over the
                    // screen, but only if it is not in the cache or the user is registered for it.
                    // If it is an on-air type on the current session's track, or the current
                    // session has no track, the screen restarts on it; backstage users stay put. A
                    // non-on-air type only takes its id and shows the empty state. A cached
                    // session without a registration goes to the registration task with join
                    // false.
                    if (OnAirCache.findSession(session.id) == null || OnAirCache.findRegistration(session.id) != null) {
                        if (session.status.toString() == "2" && !SessionPrefs.isJoined()) {
                            val entity = database.sessionDao().getSession(session.id, eventId)
                            if (!Constants.NON_ONAIR_SESSION_TYPES.contains(entity!!.sessionType)) {
                                if (trackId != null && trackId == session.trackId || trackId == null) {
                                    if (SessionPrefs.isBackstage()) {
                                        return
                                    }
                                    finish()
                                    val data = Data()
                                    data.sessionId = session.id
                                    data.isRehearsal = isRehearsal
                                    val bundle = Bundle()
                                    bundle.putParcelable("session", data)
                                    intent.removeExtra("networkTable")
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            } else {
                                sessionId = session.id
                                showNoQuestions()
                            }
                        }
                    } else {
                        runOnUiThread(SessionJoinRegistrationTask(this, session.id, false))
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Ignored when a non-empty session is already set. Opens the session only when no module is
     * chosen, that is, when the module is "null".
     */
    override fun onSessionSelected(sessionId: String) {
        val current = this.sessionId
        if (current != null && current != "") {
            return
        }
        if (SessionPrefs.currentModule() == "null") {
            openSession(sessionId)
        }
    }

    /**
     * Joins sessionId. On success the module id is stored first, because the room-members request
     * reads it back from SessionPrefs. The module then becomes SESSIONS and room updates are
     * subscribed. The response goes to SessionDetailsRunnable on the UI thread; a failure runs
     * view task 7.
     */
    fun fetchSessionDetails() {
        compositeDisposable += ApiClient.api()
            .joinSession(portalId, sessionId!!, eventId, SessionPrefs.deviceId(), authToken)
            .doOnSuccess { response ->
                SessionPrefs.setModuleId(response.moduleId!!)
                SessionPrefs.setModule("SESSIONS")
                OnAirDataLoader.subscribeToRoomUpdates(portalId, eventId, this)
                ApiClient.api().getRoomMembers(portalId, SessionPrefs.moduleId()!!, SessionPrefs.authToken())
                    .doOnSuccess(RoomMembersSuccess(this))
                    .subscribe()
                runOnUiThread(SessionDetailsRunnable(response, this, 1))
            }
            .doOnError {
                runOnUiThread(SessionJoinViewTask(this, 7))
            }
            .subscribe()
    }

    /**
     * At a networking table the displayed status is always Constants.STATUS_LIVE, whatever
     * arrives. The runnable gets both the displayed status, held in a Ref, and the original one.
     */
    fun updateStatus(status: String) {
        val displayStatus = Ref.ObjectRef<String>()
        displayStatus.element = status
        if (SessionPrefs.currentModule() == "NETWORKING") {
            displayStatus.element = Constants.STATUS_LIVE
        }
        runOnUiThread(StatusTextRunnable(this, displayStatus, status, 3))
    }

    /**
     * Handles media server socket messages. A member who left is deleted by user id, and outside
     * SESSIONS the participants listener and view runnable 23 are told. A joining member is added
     * only when it is known neither by user id nor by appProperty id. It is stored with its role,
     * the room run id from SessionPrefs and active set, and a role of 0 also adds it as a speaker.
     */
    override fun onConferenceMessage(socket: SocketSession, message: String?) {
        if (message != null) {
            val json = parseJsonObject(message)
            if (json.get("event") == Constants.EVENT_MEMBER) {
                if (json.get("status") == Constants.MEMBER_LEFT) {
                    val user = json.get("user") as String
                    database.onAirRoomMemberDao().deleteByUser(user)
                    if (SessionPrefs.currentModule() != "SESSIONS") {
                        ListenerRegistry.participantsListener?.onMemberLeft()
                        runOnUiThread(ActivityViewRunnable(this, user, 23))
                    }
                } else if (json.get("status") == Constants.MEMBER_JOINED) {
                    val property = AppUtils.gson().fromJson(json.get("appProperty").toString(), AppProperty::class.java)
                    val member = database.onAirRoomMemberDao().getByUser(json.get("user").toString().toLong())
                    if ((member ?: database.onAirRoomMemberDao().getById(property.id)) == null) {
                        val newMember = OnAirRoomMemberEntity(
                            property.id,
                            property.pId,
                            null,
                            null,
                            null,
                            false,
                            null,
                            json.get("user").toString(),
                            property.role,
                            false,
                            SessionPrefs.roomRunId().toString(),
                            true
                        )
                        if (newMember.confRole == 0) {
                            OnAirCache.addSpeaker(newMember.profile)
                        }
                        database.onAirRoomMemberDao().insert(newMember)
                        onAirMembers.add(newMember)
                        OnAirDataLoader.fetchProfile(newMember.profile)
                    }
                }
            } else if (json.get("event") == Constants.EVENT_MEDIA_ACCESS) {
                // Media access for this user's ruId is applied through updateAccess. At a
                // networking table without video support, videoState is forced to 0, so
                // updateVideoAccess disables the camera and hides the video button.
                val status = AppUtils.gson().fromJson(json.get("message").toString(), MicAndCameraAccessStatus::class.java)
                if (status.msg.ruId == joinDetails!!.ruId) {
                    audioState = status.msg.audioState
                    videoState = status.msg.videoState
                    if (SessionPrefs.currentModule() == "NETWORKING") {
                        val tables = networkTables
                        if (tables != null && !tables.isSupportVideo) {
                            videoState = 0
                        }
                    }
                    allowedAccess = status.msg.allowedAccess
                    updateAccess()
                }
            }
        }
    }

    /**
     * The chronometer base is moved back by the time since startTime, so it counts from the
     * session start: a session that started 90 s ago gets a base 90,000 ms before now and reads
     * 01:30. startTime must be set first.
     */
    fun startTimer() {
        baseBinding.activitySessionJoinChronometer.onChronometerTickListener = SessionChronometerTickListener(this)
        val now = Date().time
        val start = DateUtils.parse(startTime, null)
        val elapsed = now - start.millis()
        baseBinding.activitySessionJoinChronometer.base = SystemClock.elapsedRealtime() - elapsed
        baseBinding.activitySessionJoinChronometer.start()
    }

    override fun openRoomInfo(sessionId: String) {
        navigateTo(null, sessionId, null)
    }

    fun showExitDialog(fromBackPress: Boolean?) {
        runOnUiThread(ExitDialogRunnable(this, fromBackPress, 19))
    }

    fun showLoader() {
        runOnUiThread(SessionJoinLoaderTask(this, 2))
    }

    fun navigateTo(network: NetworkTables?, sessionId: String?, exhibitor: String?) {
        runOnUiThread(NavigationRunnable(this, network, sessionId, exhibitor))
    }

    fun refreshStage() {
        runOnUiThread(SessionJoinStageTask(this, 0))
    }

    override fun layoutView(): View = rootView

    override fun openExhibitorFromChat(exhibitor: String) {
        navigateTo(null, null, exhibitor)
    }

    override fun dismissLoading() {
        runOnUiThread(SessionJoinLoaderTask(this, 3))
    }

    override fun onConferenceError(code: Int) {
        runOnUiThread(SessionJoinCodeTask(code, this))
    }

    /**
     * Removes the stream from the list without a UI refresh; onAudioStreamRemoved posts view task
     * 1 on its own.
     */
    override fun removeAudioStream(audioStream: AudioStream) {
        audioStreams.remove(audioStream)
    }

    fun showNoQuestions() {
        runOnUiThread(SessionJoinViewTask(this, 0))
    }

    override fun onRefresh() {
        runOnUiThread(SessionJoinRefreshTask(this, 0))
    }

    override fun onPublisherStarted(publisher: ConferencePublisher) {
        runOnUiThread(SessionJoinStageTask(this, 2))
    }

    override fun chatChannel(channel: ChatChannel) {}

    override fun onAudioStreamAdded(audioStream: AudioStream) {
        runOnUiThread(ActivityResultRunnable(this, audioStream, 11))
    }

    override fun eventDetailLoaded(data: SiteCacheData) {}

    override fun onAudioStreamRemoved(audioStream: AudioStream) {
        runOnUiThread(SessionJoinViewTask(this, 1))
    }

    override fun galleryData(data: String) {}

    override fun getSuccess(success: Boolean) {}

    override fun onAudioStreamUpdated(audioStream: AudioStream) {
        runOnUiThread(ActivityPairRunnable(this, audioStream, 18))
    }

    override fun joinSession(join: OnAirSessionJoin) {}

    override fun openNetworkTable(tables: NetworkTables) {
        navigateTo(tables, null, null)
    }

    fun refreshParticipants() {
        runOnUiThread(SessionJoinStateTask(this, 4))
    }

    /**
     * Every table update message refetches the whole table list; the message's contents are not
     * read.
     */
    override fun networkTableUpdate(hashtable: Hashtable<String, String>) {
        loadNetworkTables()
    }

    fun refreshControls() {
        runOnUiThread(SessionJoinControlsTask(this, 0))
    }

    override fun onSubscriberConnected(subscriber: ConferenceSubscriber) {
        runOnUiThread(ActivityDataRunnable(subscriber, this, 13))
    }

    override fun refreshBackground() {
        runOnUiThread(SessionJoinViewTask(this, 6))
    }

    override fun showDisplayData(displayId: String, type: DisplayType) {
        runOnUiThread(DisplayDataRunnable(this, type, displayId, 6))
    }

    fun refreshMessages() {
        runOnUiThread(SessionJoinStateTask(this, 5))
    }

    override fun onConnectionLost() {
        runOnUiThread(SessionJoinViewTask(this, 2))
    }

    /** Leaves the room, recorded with the given status, and stays on this screen. */
    fun leaveWithStatus(status: String) {
        // The status is set first so that leaveRoom sends it with the participant update.
        // joinDetails is cleared only afterwards, because leaveRoom reads it.
        exhibitorParticipant?.status = status
        leaveRoom()
        SessionPrefs.setJoined(false)
        sessionActive = false
        joinDetails = null
    }

    /** A screen-share stream's picture: the screen-share view shows while it runs. */
    class SubscriberListener(private val activity: SessionJoinActivity, private val subscriber: ConferenceSubscriber) :
        ConferenceSubscriber.Listener {
        /**
         * Any stream start makes the screen-share area visible.
         */
        override fun onStreamStarted(subscriber: ConferenceSubscriber) {
            activity.runOnUiThread { makeVisible(activity.baseBinding.activitySessionJoinScreenShareCl) }
        }

        override fun onStreamStopped(subscriber: ConferenceSubscriber) {
            // Runs on the UI thread so the list and the view change together. A stopped current
            // subscriber is replaced by the first pending one, or by null when none is left, and
            // the area hides once the list is empty.
            activity.runOnUiThread {
                activity.pendingSubscribers.remove(subscriber)
                if (activity.currentSubscriber == subscriber) activity.currentSubscriber = activity.pendingSubscribers.firstOrNull()
                if (activity.pendingSubscribers.isEmpty()) makeGone(activity.baseBinding.activitySessionJoinScreenShareCl)
            }
        }
    }
}
