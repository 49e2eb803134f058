/*
 * Adapts BackstageApi to the argument orders its callers use, delegating each method one-to-one
 * and adding no caching, retries or state beyond the wrapped api. Four methods wrap their call in
 * AsyncResult, getConfSettings reduces its call to a Completable, and the rest hand back the
 * endpoint's ApiCall unchanged. A few methods fix or flip a flag the endpoint takes:
 * markMeetingJoined and getRoomMembers pin constants, and joinExhibitor inverts isLive.
 */
package unnamed;

import com.zoho.backstage.model.network.NetworkTableJoinResponse;
import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse;
import com.zoho.backstage.model.onAir.EventSessionsResponse;
import com.zoho.backstage.model.onAir.confSetting.SessionsConfSettingResponse;
import com.zoho.backstage.model.onAir.expo.ConferenceBoothMetaResponse;

import io.reactivex.rxjava3.core.Completable;
import com.zoho.backstage.model.onAir.CountryMetaResponse;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;
import com.zoho.backstage.model.onAir.OnAirPollsResponse;
import com.zoho.backstage.model.onAir.ProfilesResponse;
import com.zoho.backstage.model.onAir.SessionRoomChatResponse;
import com.zoho.backstage.model.onAir.SessionRoomMembersResponse;
import com.zoho.backstage.model.onAir.SessionStatusResponse;
import com.zoho.backstage.model.onAir.confSetting.NetWorkTableConfSettingResponse;
import com.zoho.backstage.model.web.expo.ExhibitorRoomDetailsResponse;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import okhttp3.RequestBody;

/**
 * BackstageApi under the names DispatchRunnable (ApiClient.service()) and SessionJoinActivity
 * (ApiClient.api()) call: portal id first, the X-ZE-SITE-SESSIONID value last. Each call hands on
 * to the BackstageApi endpoint of the same shape.
 */
public final class EventApiService {
    /**
     * The only collaborator. It is final and set once in the package-private constructor, so
     * instances come only from code in this package.
     */
    private final BackstageApi api;

    EventApiService(BackstageApi api) {
        this.api = api;
    }

    /** The networking table's chat (getNetworkTableChat). */
    public AsyncResult<SessionRoomChatResponse> getTableChats(String portalId, String tableId, String siteSessionId) {
        // The table's chat and polls come back as AsyncResult rather than ApiCall, so the two
        // result types are not interchangeable at call sites.
        return new AsyncResult<>(api.getNetworkTableChat(portalId, tableId, siteSessionId));
    }

    /** The networking table's polls for a member (getNetworkTablePolls). */
    public AsyncResult<OnAirPollsResponse> getTablePolls(String portalId, String tableId, String member, String siteSessionId) {
        return new AsyncResult<>(api.getNetworkTablePolls(portalId, tableId, member, siteSessionId));
    }

    /** Nearest 3-argument endpoint: joining the meeting room of an appointment slot (joinUserMeeting, no rejoin). */
    public AsyncResult<JoinSessionDetailsResponse> markMeetingJoined(String portalId, String appointmentSlotId, String siteSessionId) {
        // isRejoin is fixed to false here. joinMeeting reaches the same endpoint and lets the
        // caller choose the flag.
        return new AsyncResult<>(api.joinUserMeeting(portalId, appointmentSlotId, siteSessionId, false));
    }

    /** Nearest 3-argument endpoint: adding the user to the table's chat (addMyselfToNetworkTableChat). */
    public AsyncResult<SessionRoomChatResponse> joinNetworkTable(String portalId, String tableId, String siteSessionId) {
        // Shares its name with the five-argument joinNetworkTable, which calls joinToNetworkTable
        // with audio and video states instead; the argument count picks the endpoint.
        return new AsyncResult<>(api.addMyselfToNetworkTableChat(portalId, tableId, siteSessionId));
    }

    public ApiCall<NetWorkTableConfSettingResponse> getNetworkTableSettings(String portalId, String eventId, String siteSessionId) {
        // Same endpoint as getConfSettings, but this method keeps the settings response for the
        // caller.
        return api.getNetworkTableConfSetting(portalId, eventId, siteSessionId);
    }

    public ApiCall<NetworkTableJoinResponse> joinNetworkTable(String portalId, String tableId, int audio, int video, String siteSessionId) {
        return api.joinToNetworkTable(portalId, tableId, audio, video, siteSessionId);
    }

    public ApiCall<EmptyResponse> updateNetworkTableMedia(String portalId, String tableId, int audio, int video, String siteSessionId) {
        // audio and video pass through as the given ints; this class neither checks nor maps their
        // values.
        return api.toggleNetworkTableStreamState(portalId, tableId, audio, video, siteSessionId);
    }

    public ApiCall<EmptyResponse> updateExhibitorMedia(String portalId, String moduleId, String roomRun, int audio, int video, String siteSessionId) {
        // roomRun sits between moduleId and the media flags, matching the endpoint's order.
        return api.toggleExhibitorStreamState(portalId, moduleId, roomRun, audio, video, siteSessionId);
    }

    public ApiCall<EmptyResponse> updateSessionMedia(String portalId, String moduleId, int audio, int video, String siteSessionId) {
        return api.toggleSessionRoomStreamState(portalId, moduleId, audio, video, siteSessionId);
    }

    public ApiCall<CountryMetaResponse> getLovs(String type) {
        // The only call with neither a portal id nor a site session id; type goes straight to
        // getCountryMeta.
        return api.getCountryMeta(type);
    }

    public ApiCall<ProfilesResponse> getUserProfiles(String portalId, String eventId, String siteSessionId) {
        return api.getEventProfiles(portalId, eventId, siteSessionId);
    }

    /**
     * Breaks the portal-first order: eventId comes first and reaches
     * getSessionsStatusWithEngagement in that same position. Both are Strings, so swapping them at
     * a call site isn't caught by the compiler.
     */
    public ApiCall<SessionStatusResponse> getOnAirRooms(String eventId, String portalId, String siteSessionId, boolean isSessionEngagement) {
        return api.getSessionsStatusWithEngagement(eventId, portalId, siteSessionId, isSessionEngagement);
    }

    /** The session check-in (checkInSession); the device id goes where the ticket id goes. */
    public ApiCall<EmptyResponse> registerSessionView(String portalId, String sessionId, String eventId, String deviceId, String siteSessionId) {
        return api.checkInSession(portalId, sessionId, eventId, deviceId, siteSessionId);
    }

    public ApiCall<JoinSessionDetailsResponse> joinMeeting(String portalId, String appointmentSlotId, String siteSessionId, boolean isRejoin) {
        return api.joinUserMeeting(portalId, appointmentSlotId, siteSessionId, isRejoin);
    }

    /** The booth's room details; a booth that is not live yet is joined as a rehearsal. */
    public ApiCall<ExhibitorRoomDetailsResponse> joinExhibitor(String portalId, String exhibitorId, String siteSessionId, boolean isLive) {
        // Inverted before the call: isLive true sends false, and isLive false sends true.
        return api.getExhibitorRoomDetails(portalId, exhibitorId, siteSessionId, !isLive);
    }

    public ApiCall<EmptyResponse> registerSession(String portalId, RequestBody body, String siteSessionId) {
        // The request body is built by the caller and passed on unchanged.
        return api.registerForSession(portalId, body, siteSessionId);
    }

    public ApiCall<EmptyResponse> addNetworkTableMember(String portalId, String tableId, String sId, RequestBody body, String siteSessionId) {
        // Table and meeting joins are published the same way: the id, then sId, then the caller's
        // body.
        return api.publishNetworkTableJoin(portalId, tableId, sId, body, siteSessionId);
    }

    public ApiCall<EmptyResponse> addMeetingMember(String portalId, String appointmentSlotId, String sId, RequestBody body, String siteSessionId) {
        return api.publishUserAppointmentRoomJoin(portalId, appointmentSlotId, sId, body, siteSessionId);
    }

    public ApiCall<NetworkTablesResponse> getNetworkTables(String portalId, String eventId, String siteSessionId) {
        return api.getNetworkTables(portalId, eventId, siteSessionId);
    }

    public ApiCall<JoinSessionDetailsResponse> joinRehearsal(String portalId, String sessionId, String siteSessionId) {
        // Rehearsal joins take no event id or device id, unlike joinSession.
        return api.joinSessionRehearsal(portalId, sessionId, siteSessionId);
    }

    /** The session's join details (getSessionJoinDetails); the device id goes where the ticket id goes. */
    public ApiCall<JoinSessionDetailsResponse> joinSession(String portalId, String sessionId, String eventId, String deviceId, String siteSessionId) {
        return api.getSessionJoinDetails(portalId, sessionId, eventId, deviceId, siteSessionId);
    }

    /** The session room's members with their profiles. */
    public ApiCall<SessionRoomMembersResponse> getRoomMembers(String portalId, String moduleId, String siteSessionId) {
        // The trailing flag is fixed to true; callers of this method can't turn it off.
        return api.getSessionRoomMembers(portalId, moduleId, siteSessionId, true);
    }

    public ApiCall<EmptyResponse> getSpeakers(String portalId, String eventId, String siteSessionId) {
        // getSpeakers and getSponsors type their result as EmptyResponse, so callers get no parsed
        // body from them.
        return api.getSpeakers(portalId, eventId, siteSessionId);
    }

    public ApiCall<ConferenceBoothMetaResponse> getExhibitors(String portalId, String eventId, String siteSessionId) {
        return api.getExpoMeta(portalId, eventId, siteSessionId);
    }

    public ApiCall<EmptyResponse> getSponsors(String portalId, String eventId, String siteSessionId) {
        return api.getSponsors(portalId, eventId, siteSessionId);
    }

    /** The stage's settings: the event's session conference settings. */
    public ApiCall<SessionsConfSettingResponse> getStageSettings(String portalId, String eventId, String siteSessionId) {
        return api.getSessionsConfSetting(portalId, eventId, siteSessionId);
    }

    public ApiCall<EventConferenceSettingsResponse> getEventEngagements(String portalId, String eventId, String siteSessionId) {
        return api.getEventConferenceSettings(portalId, eventId, siteSessionId);
    }

    /** The table conference settings, fetched before a table member is added; sessionKey names the room screen. */
    public Completable getConfSettings(String portalId, String eventId, String sessionKey, String siteSessionId) {
        // ignoreElement drops the settings value, so subscribers see only completion or the error.
        // getNetworkTableSettings hits the same endpoint when the value is needed.
        return api.getNetworkTableConfSetting(portalId, eventId, siteSessionId).ignoreElement();
    }

    public ApiCall<EmptyResponse> updateModule(String portalId, String moduleId, String module, String siteSessionId) {
        return api.updateSessionRoomModule(portalId, moduleId, module, siteSessionId);
    }

    /** The organizer's settings: the event's team members and their roles. */
    public ApiCall<EmptyResponse> getOrganizerSettings(String portalId, String eventId, String siteSessionId) {
        return api.getTeamMembers(portalId, eventId, siteSessionId);
    }

    public ApiCall<EventSessionsResponse> getEventSessions(String portalId, String eventId, String siteSessionId) {
        return api.getEventSessions(portalId, eventId, siteSessionId);
    }
}
