package unnamed

import android.util.Log
import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.model.network.NetworkTableJoinResponse
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.OnAirPollsResponse
import com.zoho.backstage.model.onAir.SessionRoomChatResponse
import com.zoho.backstage.model.onAir.SessionRoomMembersResponse
import com.zoho.backstage.model.onAir.expo.ConferenceBoothMetaResponse
import com.zoho.backstage.model.web.expo.ExhibitorRoomDetailsResponse
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer

// The session room's request callbacks. Results that the room only loads for its panels are kept in
// OnAirCache or ignored; failures are logged, except where the room shows them.

private const val TAG = "SessionJoin"

/** Logs a failed room request that the room carries on without. */
open class LoggedError(private val what: String) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w(TAG, "$what failed: $error")
    }
}

/** A result the room asks for only so the server knows (or for panels not open yet). */
open class IgnoredResult : Consumer<Any> {
    override fun accept(result: Any) {}
}

object TableSettingsSuccess : IgnoredResult()
class TableSettingsError(activity: SessionJoinActivity) : LoggedError("table settings")
object NetworkSettingsSuccess : IgnoredResult()
object NetworkSettingsError : LoggedError("network table settings")
object LovSuccess : IgnoredResult()
object LovError : LoggedError("country list")
object SpeakersSuccess : IgnoredResult()
object SpeakersError : LoggedError("speakers")
/** The event's booths are loaded: each is stored for the drawer's booth list. */
object ExhibitorsSuccess : Consumer<ConferenceBoothMetaResponse> {
    override fun accept(result: ConferenceBoothMetaResponse) {
        result.exhibitors?.forEach { BackstageDatabase.getInstance().exhibitorDao().insert(it) }
    }
}
object ExhibitorsError : LoggedError("exhibitors")
object SponsorsSuccess : IgnoredResult()
object SponsorsError : LoggedError("sponsors")
object StageSettingsError : LoggedError("stage settings")
/** The event's conference settings are loaded: the room keeps them, and their pushed changes go there. */
object EngagementsSuccess : Consumer<Any> {
    override fun accept(result: Any) {
        if (OnAirCache.confSetting == null) OnAirCache.confSetting = OnAirCache.ConfSetting()
    }
}
object SessionViewSuccess : IgnoredResult()
object SessionViewError : LoggedError("session check-in")
object TableMemberError : LoggedError("table member")
object MeetingMemberSuccess : IgnoredResult()
object MeetingMemberError : LoggedError("meeting member")
object OrganizerSettingsSuccess : IgnoredResult()
object OrganizerSettingsError : LoggedError("organizer settings")

/** The event's profiles are loaded: the profile cache of the event is filled. */
class UserProfilesSuccess(private val portal: String, private val eventId: String, private val activity: SessionJoinActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        OnAirCache.profilesCached.add(eventId)
    }
}

class UserProfilesError(portal: String, eventId: String, activity: SessionJoinActivity) : LoggedError("profiles of $eventId")

/** The sessions' statuses are loaded: the participants list is shown again. */
class OnAirRoomsSuccess(private val activity: SessionJoinActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        activity.refreshParticipants()
    }
}

/** The stage's settings are loaded: the stage is laid out again. */
class StageSettingsSuccess(private val activity: SessionJoinActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        activity.refreshStage()
    }
}

/** The table member is published: the table's members are shown again. */
class TableMemberSuccess(private val portal: String, private val table: NetworkTables, private val join: JoinSessionDetailsResponse) : Consumer<Any> {
    override fun accept(result: Any) {
        ListenerRegistry.sessionJoinListener?.onRefresh()
    }
}

/** The session room's members are loaded: they are stored as the room's members, and the member rows shown again. */
class RoomMembersSuccess(private val activity: SessionJoinActivity) : Consumer<SessionRoomMembersResponse> {
    override fun accept(result: SessionRoomMembersResponse) {
        for (member in result.members.orEmpty()) {
            activity.database.onAirRoomMemberDao().insert(member)
            activity.onAirMembers.add(member)
            OnAirDataLoader.fetchProfile(member.profile)
        }
        activity.refreshParticipants()
    }
}

/** The table is joined: the room finishes joining on the main thread (DispatchRunnable 21). */
class TableJoinSuccess(private val activity: SessionJoinActivity) : Consumer<NetworkTableJoinResponse> {
    override fun accept(response: NetworkTableJoinResponse) {
        activity.runOnUiThread(DispatchRunnable(activity, response, 21))
    }
}

/** A join failed: the loader goes and the failure is shown. */
open class JoinError(private val activity: SessionJoinActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.runOnUiThread {
            activity.dismissLoading()
            NetworkUtils.handleError(activity, error)
        }
    }
}

class TableJoinError(activity: SessionJoinActivity) : JoinError(activity)

/** The meeting is joined: the room finishes joining on the main thread (DispatchRunnable 20). */
class MeetingJoinSuccess(private val activity: SessionJoinActivity) : Consumer<JoinSessionDetailsResponse> {
    override fun accept(response: JoinSessionDetailsResponse) {
        activity.runOnUiThread(DispatchRunnable(activity, response, 20))
    }
}

class MeetingJoinError(activity: SessionJoinActivity) : JoinError(activity)

/** The booth is joined: its room run's join details are stored and the room attaches. */
class ExhibitorJoinSuccess(private val activity: SessionJoinActivity, private val exhibitorId: String, private val isLive: Boolean) :
    Consumer<ExhibitorRoomDetailsResponse> {
    override fun accept(response: ExhibitorRoomDetailsResponse) {
        val details = response.joinDetail ?: return
        activity.runOnUiThread {
            // The joined booth is the room's booth, also when the room switched to it.
            activity.exhibitorId = exhibitorId
            activity.exhibitorParticipant = activity.database.exhibitorParticipantDao()
                .getParticipant(exhibitorId, UserProfileHelper.getUserProfile(activity.eventId, activity.portalId, activity.database.userProfileDao()).id)
            SessionPrefs.setModuleId(details.moduleId ?: exhibitorId)
            RoomJoin.attach(activity, details)
        }
    }
}

class ExhibitorJoinError(activity: SessionJoinActivity) : JoinError(activity)

// DispatchRunnable's handlers of the meeting and table joins' follow-up requests.

/** A follow-up result's handler. */
interface ResultHandler {
    fun handle(value: Any?)
}

object MeetingJoinHandler : ResultHandler {
    override fun handle(value: Any?) {}
}

/** The table's chat: its channel becomes the room's chat channel. */
class ChatResponseHandler(val memberKey: String, val eventKey: String, val activity: SessionJoinActivity, val tableId: String) : ResultHandler {
    override fun handle(value: Any?) {
        (value as? SessionRoomChatResponse)?.chatChannel?.id?.let { SessionPrefs.chatChannelId = it }
    }
}

object ChatErrorHandler : ResultHandler {
    override fun handle(value: Any?) {
        Log.w(TAG, "table chat failed: $value")
    }
}

/** The table's polls become the room's polls. */
object PollsResponseHandler : ResultHandler {
    override fun handle(value: Any?) {
        (value as? OnAirPollsResponse)?.onAirRoomPolls?.forEach { OnAirCache.updatePoll(it) }
        ListenerRegistry.pollsListener?.onPollsUpdated()
    }
}

object PollsErrorHandler : ResultHandler {
    override fun handle(value: Any?) {
        Log.w(TAG, "table polls failed: $value")
    }
}

/** The user is in the table's chat: its channel becomes the room's chat channel. */
class TableJoinHandler(val activity: SessionJoinActivity, val eventKey: String) : ResultHandler {
    override fun handle(value: Any?) {
        (value as? SessionRoomChatResponse)?.chatChannel?.id?.let { SessionPrefs.chatChannelId = it }
    }
}

/** Hands a request's value (or error) to its handler. */
open class HandlerConsumer(private val handler: ResultHandler, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        handler.handle(value)
    }
}

class FunctionAdapter(handler: ResultHandler, kind: Int) : HandlerConsumer(handler, kind)
class FlatMapAdapter(handler: ResultHandler, kind: Int) : HandlerConsumer(handler, kind)
class CallbackAdapter(handler: ResultHandler, kind: Int) : HandlerConsumer(handler, kind)
class ConsumerAdapter(handler: ResultHandler, kind: Int) : HandlerConsumer(handler, kind)
class ResponseAdapter(handler: ResultHandler, kind: Int) : HandlerConsumer(handler, kind)

/** Single.doOnSuccess under DispatchRunnable's name; failures end quietly when subscribed bare. */
class MappedResult<T : Any>(source: SingleSource<T>, onSuccess: Consumer<in T>) : Single<T>() {
    private val hooked = Single.wrap(source).doOnSuccess(onSuccess)

    override fun subscribeActual(observer: SingleObserver<in T>) {
        hooked.subscribe(observer)
    }

    override fun toString() = "MappedResult"
}

/** Single.doOnError under DispatchRunnable's name; the error goes to the handler and no further. */
class ErrorHandledResult<T : Any>(source: SingleSource<T>, onError: Consumer<in Throwable>) : Single<T>() {
    private val hooked = Single.wrap(source).doOnError(onError).onErrorResumeNext { Single.never() }

    override fun subscribeActual(observer: SingleObserver<in T>) {
        hooked.subscribe(observer)
    }
}
