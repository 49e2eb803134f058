/*
 * Loads an online room's data: load() fetches the event's site details while blocking and
 * publishes them, and each companion call fires one API request without waiting. Fetch calls
 * replace a whole OnAirCache list with the answer, while join, leave and end calls only send.
 * fetchProfile needs load() to have published the details first, and fetchProfile and
 * joinExhibitorBooth also reach into the current activity when it is a SessionJoinActivity. The
 * companion's requests drop their errors.
 */
package unnamed

import com.zoho.backstage.activity.SessionJoinActivity
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** What the room's background load needs: the event and portal it is for. */
class LoaderParams(val eventId: String, val portalId: String)

/** The room's background load: the event's site details, and the room's requests that follow. */
class OnAirDataLoader(private val activity: SessionJoinActivity, private val params: LoaderParams) {
    /** What the load gives: the event's details. */
    class Result(@JvmField val details: EventDetailsResponse)

    /** Blocking; runs on an io thread. */
    fun load(): Result {
        /**
         * The token is read at call time. blockingGet holds this thread until the answer arrives
         * and throws if the request fails, so nothing below runs and the published details stay as
         * they were.
         */
        val details = ApiClient.getApi()
            .getSiteDetails(SessionPrefs.authToken(), params.eventId, params.portalId, 1, System.currentTimeMillis())
            .blockingGet()
        /**
         * fetchProfile reads these details back through getInstance and sends nothing until this
         * has run.
         */
        EventDetailsResponse.setInstance(details)
        return Result(details)
    }

    companion object {
        private fun api() = ApiClient.getApi()

        private fun token() = SessionPrefs.authToken()

        /**
         * Subscribes with empty handlers, so the request runs and any failure is swallowed; the
         * Disposable is not kept, so callers can neither cancel nor await it.
         */
        private fun fire(request: Single<*>) {
            request.subscribe({ }, { })
        }

        /**
         * JSON body {"member": id}, shared by the leave calls.
         */
        private fun member(id: String) = jsonRequestBody(CommonUtils.jsonObjectOf("member" to id))

        /** The room's messages go to the activity from now on. */
        @JvmStatic
        fun subscribeToRoomUpdates(portalId: String, eventId: String, activity: SessionJoinActivity) {
            // The observer, keyed by the activity's log tag, is registered before
            // WmsChannel.open() is called.
            WmsEventBus.register(activity.logTag, WmsMessageObserver(activity))
            WmsChannel.open()
        }

        @JvmStatic
        fun fetchSessionRegistrations(portalId: String, eventId: String) {
            // Replaces the cached registrations whole, with one id/session pair per entry; a
            // missing list empties the cache, and findRegistration then returns null for every
            // session.
            fire(api().getSessionRegistrations(portalId, eventId, token()).doOnSuccess { response ->
                OnAirCache.registrations = ArrayList(response.sessionRegistrations.orEmpty().map {
                    OnAirCache.Registration(it.id, it.session)
                })
            })
        }

        @JvmStatic
        fun fetchSessionEngagements(portalId: String, eventId: String) {
            // Drops any earlier entry for this event and appends the new one, so getEngagements
            // finds at most one per event: [A, B] with eventId B becomes [A, B'] carrying the
            // fresh serviceMode.
            fire(api().getSessionsConfSetting(portalId, eventId, token()).doOnSuccess { response ->
                OnAirCache.engagements = ArrayList(OnAirCache.engagements.filter { it.eventId != eventId } + OnAirCache.Engagements(eventId, response.serviceMode))
            })
        }

        @JvmStatic
        fun fetchActiveMembers(portalId: String, eventId: String) {
            // A missing member list empties roomMembers rather than keeping the old list.
            fire(api().getEventProfiles(portalId, eventId, token()).doOnSuccess { OnAirCache.roomMembers = ArrayList(it.onAirRoomMembers.orEmpty()) })
        }

        @JvmStatic
        fun fetchSessions(activity: SessionJoinActivity, eventId: String, portalId: String) {
            // The list is replaced, so statuses set earlier through updateSessionStatus give way
            // to the server's.
            fire(api().getSessionsStatusWithEngagement(eventId, portalId, token(), true).doOnSuccess { OnAirCache.sessions = ArrayList(it.sessions.orEmpty()) })
        }

        /** The user's meetings: the room's meetings panel lists them. */
        @JvmStatic
        fun fetchMeetings(portalId: String, eventId: String) {
            // Only the meeting ids are kept.
            fire(api().getUserMeetings(portalId, eventId, token()).doOnSuccess { OnAirCache.meetings = ArrayList(it.userMeetings.orEmpty().map { meeting -> meeting.id }) })
        }

        @JvmStatic
        fun fetchUserPreferences(portalId: String, eventId: String) {
            // The answer is not stored; only the request is sent.
            fire(api().getEventUserPreferences(portalId, eventId, token()))
        }

        @JvmStatic
        fun fetchProfile(profileId: String) {
            // With no published details, no request is made and nothing is refreshed.
            val details = EventDetailsResponse.getInstance() ?: return
            // Portal and event ids come from the loaded details, not from the arguments.
            fire(api().getProfileMetas(details.portal.id, details.event.id, profileId, token()).doOnSuccess {
                // An answer without an id is not stored, but the participant list is refreshed
                // either way.
                if (it.id != null) BackstageDatabase.getInstance().profileMetasDao().insert(it)
                // Rows drawn before the name came show it now.
                (AppState.currentActivity as? SessionJoinActivity)?.refreshParticipants()
            })
        }

        /** Registers the user as the booth's participant, kept as the room's participant row. */
        @JvmStatic
        fun joinExhibitorBooth(portalId: String, eventId: String, exhibitorId: String) {
            fire(api().addExhibitorParticipant(portalId, exhibitorId, token(), null).doOnSuccess { response ->
                val participant = response.exhibitorParticipant ?: return@doOnSuccess
                // Fills in what the answer left out: the booth from the argument and the profile
                // from the user's stored profile for this event.
                if (participant.exhibitor == null) participant.exhibitor = exhibitorId
                if (participant.profile == null) {
                    participant.profile = UserProfileHelper.getUserProfile(eventId, portalId, BackstageDatabase.getInstance().userProfileDao()).id
                }
                BackstageDatabase.getInstance().exhibitorParticipantDao().insert(participant)
                // The booth's room may have joined before this answer came: it takes the row now.
                val room = AppState.currentActivity as? SessionJoinActivity
                // Only a room on the same booth that has no participant yet takes the row; a room
                // already holding one keeps it.
                if (room != null && room.exhibitorParticipant == null && room.exhibitorId == exhibitorId) room.exhibitorParticipant = participant
            })
        }

        @JvmStatic
        fun joinSessionRoom(portalId: String, joinDetails: JoinSessionDetailsResponse) {
            // Check-in uses the join details' module and id; the answer is dropped.
            fire(api().checkInMeToSession(portalId, joinDetails.moduleId, joinDetails.id, token()))
        }

        @JvmStatic
        fun joinExhibitorRoom(portalId: String, exhibitorId: String, eventId: String, joinDetails: JoinSessionDetailsResponse) {
            // Unlike session check-in, this also sends the stored room run id.
            fire(api().checkInMeToExhibitorRoom(portalId, joinDetails.moduleId, joinDetails.id, SessionPrefs.roomRunId(), token()))
        }

        @JvmStatic
        fun leaveSession(portalId: String, memberId: String, moduleId: String) {
            fire(api().publishSessionRoomUserLeft(portalId, moduleId, member(memberId), token(), true))
        }

        @JvmStatic
        fun updateExhibitorParticipant(portalId: String, participant: ExhibitorParticipant) {
            // Only the status is sent, nested as {"exhibitorParticipant": {"status": …}}, and the
            // participant's id picks the row.
            val body = CommonUtils.jsonObjectOf("exhibitorParticipant" to CommonUtils.jsonObjectOf("status" to participant.status))
            fire(api().updateExhibitorParticipant(portalId, participant.id, jsonRequestBody(body), token()))
        }

        @JvmStatic
        fun leaveExhibitor(portalId: String, memberId: String, moduleId: String, roomRunId: String) {
            fire(api().publishExhibitorRoomUserLeft(portalId, moduleId, roomRunId, member(memberId), token()))
        }

        @JvmStatic
        fun leaveNetworkTable(portalId: String, memberId: String, tableId: String) {
            fire(api().publishNetworkTableLeave(portalId, tableId, member(memberId), token()))
        }

        @JvmStatic
        fun endMeeting(portalId: String, eventId: String, meetingId: String) {
            // The API takes portal, meeting, event in that order, unlike this method's portal,
            // event, meeting.
            fire(api().endUserMeeting(portalId, meetingId, eventId, token()))
        }

        @JvmStatic
        fun leaveMeeting(portalId: String, memberId: String, meetingId: String) {
            fire(api().publishUserAppointmentRoomLeave(portalId, meetingId, member(memberId), token()))
        }

        /** Reloads the user's profile in this event after a change (the profile sheet's ProfileFetcher). */
        @JvmStatic
        fun refreshUserProfile(activity: SessionJoinActivity, eventId: String, portalId: String): Completable =
            ProfileFetcher.fetchProfile(activity, eventId, portalId)
    }
}

/** DispatchRunnable's name for [OnAirDataLoader]'s leave calls (eventKey = portal id, memberKey = event id). */
class SessionApi {
    companion object {
        /**
         * eventKey is passed on as the portal id.
         */
        fun updateParticipant(eventKey: String, participant: ExhibitorParticipant) =
            OnAirDataLoader.updateExhibitorParticipant(eventKey, participant)

        /**
         * eventKey goes on as the portal id and memberKey as the event id.
         */
        fun endMeeting(eventKey: String, memberKey: String, meetingId: String) =
            OnAirDataLoader.endMeeting(eventKey, memberKey, meetingId)
    }
}
