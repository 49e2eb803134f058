/*
 * Declares the HTTP API that the app's Retrofit client turns into requests for an event portal:
 * site details and sign-in, user profiles and images, session rooms, network tables, exhibitor
 * rooms and leads, booth members, meetings and chats. Nearly every call names a portal by id, and
 * most also pass the signed-in site session in the X-ZE-SITE-SESSIONID header. Calls come in three
 * shapes: ApiCall<T> for a parsed body, VoidCall where no body is read, and Object plus a trailing
 * Continuation for suspending calls. The sign-in calls take no session header. The nested Defaults
 * class forwards to a few of these methods with some argument values fixed.
 */
package unnamed;

import com.zoho.backstage.model.attendeeSession.AttendeeSessionResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketResponse;
import com.zoho.backstage.model.network.ActiveRunResponse;
import com.zoho.backstage.model.network.NetworkTableJoinResponse;
import com.zoho.backstage.model.onAir.EventSessionsResponse;
import com.zoho.backstage.model.onAir.AgendaWebcastStreamResponse;
import com.zoho.backstage.model.onAir.BoothMembersResponse;
import com.zoho.backstage.model.onAir.ChatsResponse;
import com.zoho.backstage.model.onAir.CheckInMeResponse;
import com.zoho.backstage.model.onAir.CountryMetaResponse;
import com.zoho.backstage.model.onAir.CreateDirectChatResponse;
import com.zoho.backstage.model.onAir.DirectChatsResponse;
import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse;
import com.zoho.backstage.model.onAir.HandoutResponse;
import com.zoho.backstage.model.onAir.NetworkTableMembersResponse;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;
import com.zoho.backstage.model.onAir.OnAirPollsResponse;
import com.zoho.backstage.model.onAir.OnAirRoomPollResults;
import com.zoho.backstage.model.onAir.OnairRoomRecordingResponse;
import com.zoho.backstage.model.onAir.PresentationResourcesResponse;
import com.zoho.backstage.model.onAir.ProfileMetaResponse;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.model.onAir.ProfilesResponse;
import com.zoho.backstage.model.onAir.SendMessageRequest;
import com.zoho.backstage.model.onAir.SessionFeedbacks;
import com.zoho.backstage.model.onAir.SessionQuestionResponse;
import com.zoho.backstage.model.onAir.SessionRegistrationsResponse;
import com.zoho.backstage.model.onAir.SessionRehearsalMeta;
import com.zoho.backstage.model.onAir.SessionRoomChatResponse;
import com.zoho.backstage.model.onAir.SessionRoomMembersResponse;
import com.zoho.backstage.model.onAir.SessionStatusResponse;
import com.zoho.backstage.model.onAir.SessionTicketDetailsResponse;
import com.zoho.backstage.model.onAir.StageDisplayDataResponse;
import com.zoho.backstage.model.onAir.confSetting.ExhibitorConfSettingResponse;
import com.zoho.backstage.model.onAir.confSetting.NetWorkTableConfSettingResponse;
import com.zoho.backstage.model.onAir.confSetting.SessionsConfSettingResponse;
import com.zoho.backstage.model.onAir.expo.AttendeeCustomFormDataResponse;
import com.zoho.backstage.model.onAir.expo.BoothMemberResponse;
import com.zoho.backstage.model.onAir.expo.ConferenceBoothMetaResponse;
import com.zoho.backstage.model.onAir.expo.EventLiveDataResponse;
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipantResponse;
import com.zoho.backstage.model.onAir.expo.InterestedExhibitorResponse;
import com.zoho.backstage.model.onAir.expo.InterestedExhibitorsResponse;
import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadResponse;
import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadsResponse;
import com.zoho.backstage.model.onAir.meeting.BookAppointmentResponse;
import com.zoho.backstage.model.onAir.meeting.EventUserPreferenceResponse;
import com.zoho.backstage.model.onAir.meeting.MeetingsResponse;
import com.zoho.backstage.model.onAir.meeting.SetEventUserPreferenceResponse;
import com.zoho.backstage.model.onAir.meeting.UserMeetingAvailabilityResponse;
import com.zoho.backstage.model.onAir.meeting.UserMeetingPreferencesResponse;
import com.zoho.backstage.model.onAir.meeting.request.UserMeetingAvailabilityRequest;
import com.zoho.backstage.model.site.PortalEventsResponse;
import com.zoho.backstage.model.userDetails.UserDetailsResponse;
import com.zoho.backstage.model.web.expo.ExhibitorAddMemberResponse;
import com.zoho.backstage.model.web.expo.ExhibitorDetailsResponse;
import com.zoho.backstage.model.web.expo.ExhibitorRoomDetailsResponse;
import com.zoho.backstage.model.web.timezones.TimezonesResponse;
import com.zoho.backstage.myLeads.model.AttendeeFormDataResponse;
import com.zoho.backstage.myLeads.model.ExhibitorLeadAnalyticsResponse;
import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.eventz.proto.form.CustomFormFormats;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BackstageApi {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path. Parameters
     * become query entries in declaration order. The int and long values are written as decimal
     * text. Because the "_" entry differs from call to call, each request URL differs, and a cache
     * keyed on the URL cannot serve an earlier copy.
     */
    @GET("public/site")
    ApiCall<EventDetailsResponse> getSiteDetails(
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Query("v") int version,
            @Query("_") long responseTime
    );

    @GET
    ApiCall<EmptyResponse> getDynamicUrl(@Url String url);

    /** The portal's events, for the portal screen. */
    @GET("public/portals/{portalId}/events")
    ApiCall<PortalEventsResponse> getPortalEvents(@Path("portalId") String portalId, @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * Sends the same portal, event and "_" values as getSiteDetails without the "v" entry. The
     * query order follows this parameter list, so "_" comes first.
     */
    @GET("public/self")
    ApiCall<UserDetailsResponse> getSelfUserDetails(
            @Query("_") long responseTime,
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Returns an array type, so the converter has to map a top-level list in the response body.
     * Both portalId and the header come from the caller. A null portalId fails before any network
     * I/O.
     */
    @GET("public/portals/{portalId}/userSessions")
    ApiCall<AttendeeSessionResponse[]> getUserSessions(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The leading slash roots the path at the host of the base URL and discards any path the base
     * URL carries. Relative entries such as "public/site" are appended to that path instead. The
     * two forms reach the same place only when the base URL has no path of its own.
     */
    @GET("/backstage/public/portals/{portalId}/eventLiveData")
    ApiCall<EventLiveDataResponse> getEventLiveData(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("_") long responseTime
    );

    /**
     * Relative path. getSessionsStatusWithEngagement asks for the same resource through a
     * host-rooted "/backstage/" path and one extra flag.
     */
    @GET("public/sessionsStatus")
    ApiCall<SessionStatusResponse> getSessionsStatus(
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The boolean is sent as the text "true" or "false". It is always present, because a primitive
     * can never be null and so the entry is never dropped.
     */
    @GET("/backstage/public/sessionsStatus")
    ApiCall<SessionStatusResponse> getSessionsStatusWithEngagement(
            @Query("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isSessionEngagementSupported") boolean isSessionEngagement
    );

    /**
     * Uses the portal in the path and the event in the query, the same split as getUserSessions
     * and getEventLiveData.
     */
    @GET("/backstage/public/portals/{portalId}/sessionTicketDetails")
    ApiCall<SessionTicketDetailsResponse> getSessionTicketDetails(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    @Multipart
    @PUT("public/portals/{portalId}/profileImage/{userProfileId}")
    VoidCall updateProfileImage(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Part MultipartBody.Part profileImageData,
            @Header("width") int width,
            @Header("height") int height,
            @Header("xOffset") int xOffset,
            @Header("yOffset") int yOffset,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Header("file-type") String fileCategory
    );

    /**
     * Same path, parts and headers as updateProfileImage, but sent as POST instead of PUT.
     * Defaults.uploadProfilePhoto forwards here.
     */
    @Multipart
    @POST("public/portals/{portalId}/profileImage/{userProfileId}")
    VoidCall uploadProfileImage(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Part MultipartBody.Part profileImageData,
            @Header("width") int width,
            @Header("height") int height,
            @Header("xOffset") int xOffset,
            @Header("yOffset") int yOffset,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Header("file-type") String fileCategory
    );

    /**
     * The message object is serialised by the configured converter, unlike the RequestBody
     * parameters elsewhere, which are sent byte for byte with the media type they were built with.
     * The portal goes in the query here, not in the path.
     */
    @POST("/backstage/public/channel/message")
    ApiCall<EmptyResponse> sendChatMessage(
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Body SendMessageRequest message
    );

    /**
     * No session header is sent, because this call is made before the user is signed in. A null
     * email or ticketId is left out of the query, while the three booleans are always sent.
     * Defaults.createSiteUserSessionDefault can replace any of the last five arguments with a
     * fixed value.
     */
    @POST("public/portals/{portalId}/siteUserSession/{eventId}")
    ApiCall<ApiResponse<EmptyResponse>> createSiteUserSession(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("email") String email,
            @Query("ticketId") String ticketId,
            @Query("isOtpOnly") boolean isOtpOnly,
            @Query("isResend") boolean isResend,
            @Query("continueAsVisitor") boolean continueAsVisitor
    );

    /**
     * Deletes the session named by the header for the portal and event in the path. The response
     * body is not read.
     */
    @DELETE("public/portals/{portalId}/siteUserSession/{eventId}")
    VoidCall deleteSiteUserSession(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Signs in with a ticket id and a last name instead of an email, and, like
     * createSiteUserSession, sends no session header.
     */
    @POST("public/portals/{portalId}/siteUserTicketLogIn/{eventId}")
    ApiCall<ApiResponse<EmptyResponse>> loginSiteUserWithTicket(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Query("lastName") String lastName
    );

    /**
     * The target portal goes in the path, and the portal being left goes in the query as
     * oldPortalId. The current session goes in the header.
     */
    @POST("public/portals/{newPortalId}/siteUserSwitchSession")
    ApiCall<ApiResponse<EmptyResponse>> switchSiteUserSession(
            @Path("newPortalId") String newPortalId,
            @Query("oldPortalId") String oldPortalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The otp is a String, so a code with leading zeros reaches the server unchanged. Passing it
     * as a number would lose those zeros. It is sent together with the same email and ticketId
     * pair used by createSiteUserSession.
     */
    @POST("public/portals/{portalId}/validateOtp/{eventId}")
    ApiCall<ApiResponse<EmptyResponse>> validateOtp(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("email") String email,
            @Query("ticketId") String ticketId,
            @Query("otp") String otp
    );

    /**
     * The address is sent under the query name emailId, while the sign-in calls above use email.
     * Renaming the Java parameter does not change the wire name.
     */
    @POST("public/portals/{portalId}/ticketSelfReassign/{eventId}")
    ApiCall<ApiResponse<EmptyResponse>> reassignTicket(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("otp") String otp,
            @Query("ticketId") String ticketId,
            @Query("isOtpOnly") boolean isOtpOnly,
            @Query("emailId") String email
    );

    /**
     * The device token travels in the query, so Retrofit URL-encodes it.
     */
    @POST("public/portals/{portalId}/notifications/updateDeviceToken")
    VoidCall updateDeviceToken(
            @Path("portalId") String portalId,
            @Query("deviceToken") String deviceToken,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * This path starts with "/public", so it is rooted at the host. The relative "public/..."
     * paths next to it are appended to the base URL's path. The body is sent as given.
     */
    @POST("/public/portals/{portalId}/notifications/register")
    VoidCall registerForNotifications(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("isCustomApp") boolean fetchingFromCustomApp,
            @Body RequestBody notificationVariant,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The portal goes in the query here, while joinAllChat takes it from the path. The RequestBody
     * is not converted, so the caller sets its content type.
     */
    @POST("public/channel/joinChat")
    VoidCall joinChat(@Query("portalId") String portalId, @Body RequestBody joinChatDetails, @Header("X-ZE-SITE-SESSIONID") String siteSessionId);

    /**
     * The path id is a session engagement id. The other session-room calls put a module id in the
     * same position.
     */
    @GET("public/portals/{portalId}/sessionRoom/{sessionEngagementId}/loadStageDisplayData")
    ApiCall<StageDisplayDataResponse> getStageDisplayData(
            @Path("portalId") String portalId,
            @Path("sessionEngagementId") String sessionEngagementId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * withProfiles is always sent, as "true" or "false". The response type is shared with
     * getExhibitorRoomMembers and getUserAppointmentMembersWithAccess.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/members")
    ApiCall<SessionRoomMembersResponse> getSessionRoomMembers(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("withProfiles") boolean withProfiles
    );

    /**
     * The event id is sent under the query name liveEventId. A caller can pass null for toTime or
     * lastMsgId to leave that entry out of the query.
     */
    @GET("/backstage/public/channel/{wmsChatId}/transcript")
    ApiCall<ChatsResponse> getChatTranscript(
            @Path("wmsChatId") String wmsChatId,
            @Query("portalId") String portalId,
            @Query("liveEventId") String eventId,
            @Query("toTime") String toTime,
            @Query("lastMsgId") String lastMsgId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The event goes in the path and the portal in the query, the reverse of most calls in this
     * interface.
     */
    @GET("public/annonUser/{eventId}")
    ApiCall<EmptyResponse> getAnonymousUser(
            @Path("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The Object return and trailing Continuation give the shape of a Kotlin suspend function.
     * Retrofit runs the request and resumes the continuation with the parsed body, or with an
     * HttpException for a non-2xx status. The continuation must stay the last parameter and carry
     * no annotation.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorLeads")
    Object getExhibitorLeads(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super SiteExhibitorLeadsResponse> continuation
    );

    /**
     * Suspending call. Both the portal and the exhibitor are path values, so neither may be null.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitors/{exhibitorId}/leadAnalytics")
    Object getExhibitorLeadAnalytics(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super ExhibitorLeadAnalyticsResponse> continuation
    );

    /**
     * The path has no leading slash, unlike the other exhibitor-lead calls, so it resolves under
     * the base URL's path.
     */
    @GET("public/portals/{portalId}/getAttendeeFormDataById")
    Object getAttendeeCustomFormData(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Query("attendeeId") String attendeeId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super AttendeeCustomFormDataResponse> continuation
    );

    /**
     * The site session is passed through a parameter named sessionId, but it still goes in the
     * X-ZE-SITE-SESSIONID header. The attendee is identified by ticketId in the query.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitors/{exhibitorId}/addLead")
    Object addExhibitorLead(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId,
            Continuation<? super SiteExhibitorLeadResponse> continuation
    );

    /**
     * The integer role is always sent. The lead details go unconverted as a raw RequestBody.
     * getSiteExhibitorLeads reads the same collection.
     */
    @POST("/backstage/public/portals/{portalId}/siteExhibitorLeads")
    ApiCall<SiteExhibitorLeadResponse> createSiteExhibitorLead(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("exhibitorId") String exhibitorId,
            @Query("role") int role,
            @Body RequestBody leadDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * ExhibitorRequest is serialised by the converter. createSiteExhibitorLead instead sends a
     * RequestBody that has already been built.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorLeads")
    Object createExhibitorLead(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Body ExhibitorRequest leadDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super SiteExhibitorLeadResponse> continuation
    );

    /**
     * The lead id fills the {exhibitorLeadId} segment, so a null id fails before the request is
     * sent.
     */
    @PUT("/backstage/public/portals/{portalId}/exhibitorLeads/{exhibitorLeadId}")
    Object updateExhibitorLead(
            @Path("portalId") String portalId,
            @Path("exhibitorLeadId") String siteExhibitorLeadId,
            @Body ExhibitorRequest leadDetails,
            @Header("X-ZE-SITE-SESSIONID") String sessionId,
            Continuation<? super SiteExhibitorLeadResponse> continuation
    );

    /**
     * Continuation<? super Unit> makes Retrofit discard the response body and resume with Unit
     * once a 2xx status arrives.
     */
    @DELETE("/backstage/public/portals/{portalId}/exhibitorLeads/{exhibitorLeadId}")
    Object deleteExhibitorLead(
            @Path("portalId") String portalId,
            @Path("exhibitorLeadId") String siteExhibitorLeadId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super Unit> continuation
    );

    /**
     * The site session goes in the header through the parameter named sessionId.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRegistrations")
    ApiCall<SessionRegistrationsResponse> getSessionRegistrations(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * No event query is sent, so any event the server needs must be inside the body.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRegistrations")
    ApiCall<EmptyResponse> registerForSession(
            @Path("portalId") String portalId,
            @Body RequestBody registrationDetails,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The query named sessionId identifies the conference session, and insessionId fills the
     * site-session header. Both are Strings, so the compiler cannot catch them passed in the wrong
     * order.
     */
    @GET("/backstage/public/portals/{portalId}/sessionHandouts")
    ApiCall<HandoutResponse> getHandouts(
            @Path("portalId") String portalId,
            @Query("sessionId") String sessionId,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    /**
     * One of four settings reads that share the same portal, event and header shape. Each response
     * parses into its own type.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorConfSetting")
    ApiCall<ExhibitorConfSettingResponse> getExhibitorConfSetting(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    @GET("/backstage/public/portals/{portalId}/networkTableConfSetting")
    ApiCall<NetWorkTableConfSettingResponse> getNetworkTableConfSetting(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    /**
     * Lists the tables of one event. The per-table calls below put the table id in the path.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables")
    ApiCall<NetworkTablesResponse> getNetworkTables(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    /**
     * Same request shape as getExhibitorConfSetting, with session-level settings parsed instead.
     */
    @GET("/backstage/public/portals/{portalId}/sessionConfSetting")
    ApiCall<SessionsConfSettingResponse> getSessionsConfSetting(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    /**
     * Session-room polls are keyed by module id alone. The network-table variant also sends a
     * member in the query.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/polls")
    ApiCall<OnAirPollsResponse> getSessionRoomPolls(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The member value always appears in the query, unless it is null, in which case Retrofit
     * leaves it out.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/polls")
    ApiCall<OnAirPollsResponse> getNetworkTablePolls(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("member") String member,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The results are parsed only into EmptyResponse, so the result data is not kept in a typed
     * field.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/polls/{pollId}/results")
    ApiCall<EmptyResponse> getNetworkTablePollResults(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Path("pollId") String pollId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The portal and event are given, with no table id, so the call covers the whole event rather
     * than one table.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/activeUsers")
    ApiCall<EmptyResponse> getActiveUsers(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    /**
     * Resolves a URL the same way as getDynamicUrl, but parses the body into an ApiResponse
     * wrapper around EmptyResponse.
     */
    @GET
    ApiCall<ApiResponse<EmptyResponse>> getDynamicUrlResponse(
            @Url String url
    );

    /**
     * The sid query value is URL-encoded by Retrofit. publishSessionRoomUserJoin instead sends its
     * sid encoded=true.
     */
    @POST("/backstage/public/portals/{portalId}/userAppointmentRoom/{appointmentSlotId}/publishUserJoin")
    ApiCall<EmptyResponse> publishUserAppointmentRoomJoin(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Query("sid") String sId,
            @Body RequestBody member,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    /**
     * The leave call sends no sid, only the member body.
     */
    @POST("/backstage/public/portals/{portalId}/userAppointmentRoom/{appointmentSlotId}/userLeft")
    ApiCall<EmptyResponse> publishUserAppointmentRoomLeave(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Body RequestBody member,
            @Header("X-ZE-SITE-SESSIONID") String insessionId
    );

    /**
     * Returns the same form type as getTicketCustomForms, but it is keyed by the event in the
     * query rather than by a ticket container in the path.
     */
    @GET("/backstage/public/portals/{portalId}/eventSessionFeedbackForms")
    ApiCall<CustomFormFormats> getCustomForms(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The path has no leading slash, so it resolves under the base URL's path, unlike
     * getCustomForms.
     */
    @GET("public/portals/{portalId}/ticketCustomForms/{ticketContainerId}")
    ApiCall<CustomFormFormats> getTicketCustomForms(
            @Path("portalId") String portalId,
            @Path("ticketContainerId") String ticketContainerId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * Read counterpart of postSessionFeedbacks, using the same path.
     */
    @GET("/backstage/public/portals/{portalId}/sessionFeedbacks")
    ApiCall<SessionFeedbacks> getSessionFeedbacks(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * Two different ids go out here: the conference session in the query and the site session in
     * the header. The serialized argument is sent as a header whose name is the literal text
     * application/octet-stream, and a null value leaves it out.
     */
    @POST("/backstage/public/portals/{portalId}/sessionFeedbacks")
    ApiCall<SessionFeedbacks> postSessionFeedbacks(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("sessionId") String sessionId,
            @Body RequestBody reviewDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Header("application/octet-stream") String serialized
    );

    /**
     * Parses straight into the stored announcement entity type, with no response wrapper in
     * between.
     */
    @GET("public/portals/{portalId}/announcements/{announcementId}")
    ApiCall<AnnouncementEntity> getAnnouncement(
            @Path("portalId") String portalId,
            @Path("announcementId") String announcementId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Event-wide lookup, with the event in the query.
     */
    @GET("/backstage/public/portals/{portalId}/presentationResources")
    ApiCall<PresentationResourcesResponse> getPresentationResources(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * First of the per-table reads. The table id fills the {tableId} segment, so it must be
     * non-null.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/members")
    ApiCall<NetworkTableMembersResponse> getNetworkTableMembers(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The response type is shared with the session-room and exhibitor-room chat calls.
     */
    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/chat")
    ApiCall<SessionRoomChatResponse> getNetworkTableChat(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    @GET("/backstage/public/portals/{portalId}/networkTables/{tableId}/activeRun")
    ApiCall<ActiveRunResponse> getActiveRun(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * A PUT whose media flags are ints sent as decimal text. They are not booleans, so any integer
     * the caller passes goes out as is.
     */
    @PUT("/backstage/public/portals/{portalId}/networkTables/{tableId}/join")
    ApiCall<NetworkTableJoinResponse> joinToNetworkTable(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("audio") int isAudioEnabled,
            @Query("video") int isVideoEnabled,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The reaction is free text in the query and is URL-encoded by Retrofit.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/roomReact")
    ApiCall<EmptyResponse> reactInNetworkTable(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("member") String member,
            @Query("reaction") String reaction,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Sends the caller's current audio and video states as integers. Nothing on this side toggles
     * them.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/toggleMyStreamState")
    ApiCall<EmptyResponse> toggleNetworkTableStreamState(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query("audio") int mediaAccessState,
            @Query("video") int videoAccessState,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Takes only the table and the session. No body or query is sent.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/requestModules")
    ApiCall<EmptyResponse> requestNetworkTableModules(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * value = "sid" without encoded, so Retrofit percent-encodes the sid. The session-room join
     * sends its sid raw.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/publishUserJoin")
    ApiCall<EmptyResponse> publishNetworkTableJoin(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Query(value = "sid") String sId,
            @Body RequestBody user,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Pairs with publishNetworkTableJoin, but it carries no sid.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/userLeft")
    ApiCall<EmptyResponse> publishNetworkTableLeave(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Body RequestBody user,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Same RequestBody shape as joinChat, but the portal goes in the path and the path is rooted
     * at the host.
     */
    @POST("/backstage/public/portals/{portalId}/joinAllChat")
    VoidCall joinAllChat(
            @Path("portalId") String portalId,
            @Body RequestBody joinChatDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The path variable is named networkTableId here, while the sibling table calls use tableId.
     * Either way, the argument fills that segment.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{networkTableId}/checkInMe")
    ApiCall<CheckInMeResponse> checkInMeToNetworkTable(
            @Path("portalId") String portalId,
            @Path("networkTableId") String networkTableId,
            @Query("member") String member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The response type is the same as getNetworkTableChat's.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/chat/addMyself")
    ApiCall<SessionRoomChatResponse> addMyselfToNetworkTableChat(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The event goes in the path under eventConference, as in the calls that follow.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/teamMembersRole")
    ApiCall<EmptyResponse> getTeamMembers(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * getBoothMembers requests this same path and parses the response into a different type.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/expoMeta")
    ApiCall<ConferenceBoothMetaResponse> getExpoMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The request is identical to getExpoMeta, but here the body is read as BoothMembersResponse.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/expoMeta")
    ApiCall<BoothMembersResponse> getBoothMembers(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * Lists profiles for the whole event. getProfileMeta adds a profile id to fetch one.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles")
    ApiCall<ProfilesResponse> getEventProfiles(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * fullView is always sent. getProfileMetas hits the same path without it and parses into
     * ProfileMetas.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles/{profileId}")
    ApiCall<ProfileMetaResponse> getProfileMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Path("profileId") String profileId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId,
            @Query("fullView") boolean fullView
    );

    /**
     * Sends no fullView entry, so the server receives whatever default it applies when that entry
     * is absent.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles/{profileId}")
    ApiCall<ProfileMetas> getProfileMetas(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Path("profileId") String profileId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The int boothMetaType is always present, and 0 is sent as "0" rather than dropped.
     */
    @GET("/backstage/public/portals/{portalId}/fetchBoothMeta/{eventId}")
    ApiCall<EmptyResponse> getFetchBoothMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId,
            @Query("boothMetaType") int boothMetaType
    );

    /**
     * A PUT with the profile data in the body. publishEventProfile instead sends no body and
     * passes a vcId header.
     */
    @PUT("/backstage/public/portals/{portalId}/eventConference/{eventId}/profiles")
    VoidCall publishEventProfiles(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Body RequestBody eventProfile,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * A null vcId leaves that header out, but the PUT is still sent.
     */
    @PUT("/backstage/public/portals/{portalId}/eventConference/{eventId}/publishMyProfile")
    VoidCall publishEventProfile(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("vcId") String vcId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * The event-level leave call takes no member body, unlike the room-level userLeft calls.
     */
    @POST("/backstage/public/portals/{portalId}/eventConference/{eventId}/userLeft")
    ApiCall<EmptyResponse> publishEventUserLeft(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * Deletes what updateProfileImage and uploadProfileImage wrote, using the same relative path.
     */
    @DELETE("public/portals/{portalId}/profileImage/{userProfileId}")
    VoidCall deleteProfileImage(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String sessionId
    );

    /**
     * No event query is sent, so the event has to be in the body if the server needs it.
     */
    @POST("/backstage/public/portals/{portalId}/eventUserPreferences")
    ApiCall<SetEventUserPreferenceResponse> setEventUserPreferences(
            @Path("portalId") String portalId,
            @Body RequestBody profileDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Read counterpart of setEventUserPreferences, keyed by the event in the query.
     */
    @GET("/backstage/public/portals/{portalId}/eventUserPreferences")
    ApiCall<EventUserPreferenceResponse> getEventUserPreferences(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Keyed by the exhibitor in the query. The event-wide booth-member view comes from
     * getBoothMembers.
     */
    @GET("/backstage/public/portals/{portalId}/boothMembers")
    ApiCall<BoothMemberResponse> getBoothMembersForExhibitor(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Suspending call whose ExhibitorRequest body is serialised by the converter. It resumes with
     * the parsed add-member response.
     */
    @POST("/backstage/public/portals/{portalId}/boothMembers")
    Object addBoothMember(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Body ExhibitorRequest details,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super ExhibitorAddMemberResponse> continuation
    );

    /**
     * forceDelete is always sent as "true" or "false". With a Unit continuation, the response body
     * is discarded.
     */
    @DELETE("/backstage/public/portals/{portalId}/boothMembers/{boothMemberId}")
    Object deleteBoothMember(
            @Path("portalId") String portalId,
            @Path("boothMemberId") String boothMemberId,
            @Query("forceDelete") boolean forceDelete,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super Unit> continuation
    );

    /**
     * The media flags are ints placed after the session header, so positional callers must keep
     * this order.
     */
    @GET("/backstage/public/portals/{portalId}/getConfUserForAttendee")
    ApiCall<JoinSessionDetailsResponse> getConfUserForAttendee(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("audio") int isAudioEnabled,
            @Query("video") int isVideoEnabled
    );

    /**
     * Every exhibitor-room call carries roomRun in the query. A null roomRun removes the entry
     * rather than failing.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/chat")
    ApiCall<SessionRoomChatResponse> getExhibitorRoomChat(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The request matches getExhibitorRoomChat, with questions parsed instead.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/questions")
    ApiCall<SessionQuestionResponse> getExhibitorRoomQuestions(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * roomRun comes before withProfiles here, unlike the session-room members call, which has no
     * roomRun.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/members")
    ApiCall<SessionRoomMembersResponse> getExhibitorRoomMembers(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("roomRun") String roomRun,
            @Query("withProfiles") boolean withProfiles
    );

    /**
     * The sid is percent-encoded, as in the network-table join, while roomRun scopes the join.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/publishUserJoin")
    ApiCall<EmptyResponse> publishExhibitorRoomUserJoin(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Query("sid") String sId,
            @Body RequestBody member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The leave call sends no sid, only roomRun and the member body.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/userLeft")
    ApiCall<EmptyResponse> publishExhibitorRoomUserLeft(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Body RequestBody member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * No body. The room and run are identified by the path and the query.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/requestModules")
    ApiCall<EmptyResponse> requestExhibitorRoomModules(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * isRehearse is a boxed Boolean, so null leaves it out of the query entirely, while true and
     * false are sent as text.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorRoomDetails")
    ApiCall<ExhibitorRoomDetailsResponse> getExhibitorRoomDetails(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isRehearse") Boolean isRehearse
    );

    /**
     * The path variable is named exhibitorRoomId, while most exhibitor-room calls use exhibitorId.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorRoomId}/checkInMe")
    ApiCall<CheckInMeResponse> checkInMeToExhibitorRoom(
            @Path("portalId") String portalId,
            @Path("exhibitorRoomId") String exhibitorRoomId,
            @Query("member") String member,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Both member and reaction are free text in the query, next to roomRun.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/roomReact")
    ApiCall<EmptyResponse> reactInExhibitorRoom(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("member") String member,
            @Query("reaction") String reaction,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Returns the same chat type as getExhibitorRoomChat.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{exhibitorId}/chat/addMyself")
    ApiCall<SessionRoomChatResponse> addMyselfToExhibitorRoomChat(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("roomRun") String roomRun,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * These question calls name the path segment moduleId, even though the path is under
     * exhibitorRoom.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/question/react")
    ApiCall<EmptyResponse> reactToExhibitorQuestion(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Body RequestBody reactionDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * A DELETE that names the reaction in the query rather than in the path.
     */
    @DELETE("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/question/removeReaction")
    ApiCall<EmptyResponse> removeExhibitorQuestionReaction(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Query("onAirRoomQnReactionId") String onAirRoomQnReactionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The question text travels as a raw RequestBody, and the parsed questions come back.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/questions")
    ApiCall<SessionQuestionResponse> postExhibitorRoomQuestion(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Body RequestBody questionDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The ints are sent as decimal text alongside roomRun.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorRoom/{moduleId}/toggleMyStreamState")
    ApiCall<EmptyResponse> toggleExhibitorStreamState(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("roomRun") String roomRun,
            @Query("audio") int audio,
            @Query("video") int video,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Session-room questions take no roomRun, unlike the exhibitor-room questions.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/questions")
    ApiCall<SessionQuestionResponse> getSessionRoomQuestions(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The check-in is keyed by a conference session id in the path, plus event and ticket.
     * checkInMeToSession instead uses a session engagement id.
     */
    @POST("/backstage/public/portals/{portalId}/sessions/{sessionId}/checkin")
    ApiCall<EmptyResponse> checkInSession(
            @Path("portalId") String portalId,
            @Path("sessionId") String sessionId,
            @Query("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Uses the sessionRoom path with a member query. Its response type is shared with the table
     * and exhibitor-room check-ins.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{sessionEngagementId}/checkInMe")
    ApiCall<CheckInMeResponse> checkInMeToSession(
            @Path("portalId") String portalId,
            @Path("sessionEngagementId") String sessionEngagementId,
            @Query("member") String member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Same query shape as reactInNetworkTable, for a session-room module.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/roomReact")
    ApiCall<EmptyResponse> reactInSessionRoom(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("member") String member,
            @Query("reaction") String reaction,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * encoded = true makes Retrofit insert sid without percent-encoding it, so the caller must
     * already have escaped any reserved characters such as & or =.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/publishUserJoin")
    ApiCall<EmptyResponse> publishSessionRoomUserJoin(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query(value = "sid", encoded = true) String sId,
            @Body RequestBody member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * notifyAll comes after the header in the parameter list, but it still goes in the query as
     * "true" or "false".
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/userLeft")
    ApiCall<EmptyResponse> publishSessionRoomUserLeft(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody member,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("notifyAll") boolean notifyAll
    );

    /**
     * The reaction body is raw, and no roomRun is sent, unlike the exhibitor-room version.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/question/react")
    ApiCall<EmptyResponse> reactToSessionQuestion(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody reactionDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The reaction to remove is named in the query, which is URL-encoded.
     */
    @DELETE("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/question/removeReaction")
    ApiCall<EmptyResponse> removeSessionQuestionReaction(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("onAirRoomQnReactionId") String onAirRoomQnReactionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Posts one question and parses the returned questions response.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/questions")
    ApiCall<SessionQuestionResponse> postSessionRoomQuestion(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Body RequestBody questionDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Adds the caller to the module's chat, identified by the session header.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/chat/addMyself")
    ApiCall<SessionRoomChatResponse> addMyselfToSessionRoomChat(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Same ints as toggleExhibitorStreamState, but without roomRun.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/toggleMyStreamState")
    ApiCall<EmptyResponse> toggleSessionRoomStreamState(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Query("audio") int audio,
            @Query("video") int video,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * No body or query is sent, only the module and the session.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/requestModules")
    ApiCall<EmptyResponse> requestSessionRoomModules(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Reads the module's current recording into its own response type.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/activeRecording")
    ApiCall<OnairRoomRecordingResponse> getActiveRecording(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Parses only into EmptyResponse, like getNetworkTablePollResults.
     */
    @GET("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/polls/{pollId}/results")
    ApiCall<EmptyResponse> getSessionRoomPollResults(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Path("pollId") String pollId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The member goes in the query, the answers in a raw body, and the parsed poll results come
     * back.
     */
    @POST("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/polls/{pollId}/submitResult")
    ApiCall<OnAirRoomPollResults> submitSessionRoomPollResult(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Path("pollId") String pollId,
            @Query("member") String member,
            @Body RequestBody reactionDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Same request shape as submitSessionRoomPollResult, under networkTables.
     */
    @POST("/backstage/public/portals/{portalId}/networkTables/{tableId}/polls/{pollId}/submitResult")
    ApiCall<OnAirRoomPollResults> submitNetworkTablePollResult(
            @Path("portalId") String portalId,
            @Path("tableId") String tableId,
            @Path("pollId") String pollId,
            @Query("member") String member,
            @Body RequestBody reactionDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Returns the same members type as the session and exhibitor-room member calls, keyed by an
     * appointment slot.
     */
    @GET("/backstage/public/portals/{portalId}/userAppointmentRoom/{appointmentSlotId}/membersWithAccess")
    ApiCall<SessionRoomMembersResponse> getUserAppointmentMembersWithAccess(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The whole change is a raw body passed through the parameter named shouldRemoveAccessKey. The
     * participant id fills the path.
     */
    @PUT("/backstage/public/portals/{portalId}/exhibitorParticipants/{exhibitorParticipantId}")
    ApiCall<ExhibitorParticipantResponse> updateExhibitorParticipant(
            @Path("portalId") String portalId,
            @Path("exhibitorParticipantId") String exhibitorParticipantId,
            @Body RequestBody shouldRemoveAccessKey,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Sends no body. isRehearse is boxed, so null removes it from the query.
     */
    @POST("/backstage/public/portals/{portalId}/exhibitorParticipants")
    ApiCall<ExhibitorParticipantResponse> addExhibitorParticipant(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isRehearse") Boolean isRehearse
    );

    /**
     * isBuyer is always sent. Defaults.getExhibitorDetailsDefault forwards here with it set to
     * false.
     */
    @GET("/backstage/public/portals/{portalId}/exhibitorDetails")
    Object getExhibitorDetails(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("isBuyer") boolean isBuyer,
            Continuation<? super ExhibitorDetailsResponse> continuation
    );

    /**
     * The path starts with "backstage/" and no slash, so it is appended to the base URL's path,
     * while the rooted "/backstage/" calls replace that path. The two match only when the base URL
     * has no path.
     */
    @GET("backstage/public/portals/{portalId}/sessionJoin/{sessionId}")
    ApiCall<JoinSessionDetailsResponse> getSessionJoinDetails(
            @Path("portalId") String portalId,
            @Path("sessionId") String sessionId,
            @Query("eventId") String eventId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Also relative. It takes no event or ticket, only the session id in the path.
     */
    @GET("backstage/public/portals/{portalId}/sessionRehearseJoin/{sessionId}")
    ApiCall<JoinSessionDetailsResponse> joinSessionRehearsal(
            @Path("portalId") String portalId,
            @Path("sessionId") String sessionId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Suspending call keyed by exhibitor and ticket in the query.
     */
    @GET("/backstage/public/portals/{portalId}/getFormattedAttendeeFormData")
    Object getFormattedAttendeeFormData(
            @Path("portalId") String portalId,
            @Query("exhibitorId") String exhibitorId,
            @Query("ticketId") String ticketId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super AttendeeFormDataResponse> continuation
    );

    /**
     * An absolute URL in the annotation makes Retrofit ignore the base URL's host and path for
     * this call. It takes no arguments and sends no session header.
     */
    @GET("https://static.assets.example/backstage/v1.0/community/assets/assetMap.json")
    ApiCall<EmptyResponse> getAssetMap();

    /**
     * Parses a top-level list. Retrofit passes the full generic type to the converter, so each
     * element is read as SessionRehearsalMeta.
     */
    @GET("/backstage/public/portals/{portalId}/sessionsRehearseMeta/{eventId}")
    ApiCall<List<SessionRehearsalMeta>> getSessionRehearseMeta(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The response type is shared with getAvailableMeetingTimings.
     */
    @GET("/backstage/public/portals/{portalId}/userMeetings")
    ApiCall<MeetingsResponse> getUserMeetings(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Adds a profileId query. A null profileId leaves it out.
     */
    @GET("/backstage/public/portals/{portalId}/getAvailableTimingsFor")
    ApiCall<MeetingsResponse> getAvailableMeetingTimings(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("profileId") String profileId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The slot id that fills the path is the same id that joinUserMeeting and endUserMeeting use.
     */
    @DELETE("/backstage/public/portals/{portalId}/userAppointments/{appointmentSlotId}")
    ApiCall<EmptyResponse> deleteUserAppointment(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The meeting details go as a raw body, and the event goes in the query.
     */
    @POST("/backstage/public/portals/{portalId}/bookSlotFor")
    ApiCall<BookAppointmentResponse> bookAppointment(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Body RequestBody meetingDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Event-wide conference settings, using the usual portal, event and header shape.
     */
    @GET("/backstage/public/portals/{portalId}/eventConfSettings")
    ApiCall<EventConferenceSettingsResponse> getEventConferenceSettings(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * rejoin is always sent, so a first join goes out as "false".
     */
    @POST("/backstage/public/portals/{portalId}/userMeetings/{appointmentSlotId}/join")
    ApiCall<JoinSessionDetailsResponse> joinUserMeeting(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            @Query("rejoin") boolean isRejoin
    );

    /**
     * A PUT with no body. The event goes in the query.
     */
    @PUT("/backstage/public/portals/{portalId}/userMeetings/{appointmentSlotId}/end")
    ApiCall<EmptyResponse> endUserMeeting(
            @Path("portalId") String portalId,
            @Path("appointmentSlotId") String appointmentSlotId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The request object is serialised by the converter, unlike most write calls here, which send
     * raw RequestBody values.
     */
    @POST("/backstage/public/portals/{portalId}/userMeetingAvailabilities")
    ApiCall<UserMeetingAvailabilityResponse> setUserMeetingAvailabilities(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Body UserMeetingAvailabilityRequest availabilityRequest,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * All changes travel in the query: duration as decimal text and isAvailable as "true" or
     * "false".
     */
    @PUT("/backstage/public/portals/{portalId}/userMeetingPreferences")
    ApiCall<UserMeetingPreferencesResponse> updateUserMeetingPreferences(
            @Path("portalId") String portalId,
            @Query("eventUserPreferenceId") String eventUserPreferenceId,
            @Query("duration") int duration,
            @Query("isAvailable") boolean isAvailable,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The other participant is named by chatWith in the query.
     */
    @POST("/backstage/public/portals/{portalId}/createDirectChat")
    ApiCall<CreateDirectChatResponse> createDirectChat(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("chatWith") String chatWith,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Lists the caller's direct chats for one event.
     */
    @GET("/backstage/public/portals/{portalId}/getAllDirectChats")
    ApiCall<DirectChatsResponse> getDirectChats(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Rooted at the host, with no arguments and no session header.
     */
    @GET("/timezones")
    ApiCall<TimezonesResponse> getTimezones();

    // User Profile Updates
    @PUT("public/portals/{portalId}/userProfiles/{userProfileId}")
    ApiCall<UserProfileResponse> updateUserProfile(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Body RequestBody userProfileObj,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Read counterpart of updateUserProfile, using the same relative path.
     */
    @GET("public/portals/{portalId}/userProfiles/{userProfileId}")
    ApiCall<UserProfileResponse> getUserProfile(
            @Path("portalId") String portalId,
            @Path("userProfileId") String userProfileId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The event goes in the path and the portal in the query.
     */
    @GET("/backstage/public/tickets/{eventId}")
    ApiCall<TicketResponse> getTicket(
            @Path("eventId") String eventId,
            @Query("portalId") String portalId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The only argument is type. A null type sends the request with no query at all.
     */
    @GET("/backstage/meta")
    ApiCall<CountryMetaResponse> getCountryMeta(@Query("type") String type);

    /**
     * Rooted at "/public", not "/backstage/public". Members, qualities and recipients each travel
     * as a single query string, which Retrofit escapes but does not split, so the caller must join
     * any lists beforehand.
     */
    @POST("/public/portals/{portalId}/exhibitors/{exhibitorId}/leadReport")
    Object submitLeadReport(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("members") String memberIds,
            @Query("qualities") String qualities,
            @Query("recipients") String recipientEmailIds,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId,
            Continuation<? super Unit> continuation
    );

    /**
     * Event-wide read with the usual portal, event and header shape.
     */
    @GET("/backstage/public/portals/{portalId}/agendaWebcastStreams")
    ApiCall<AgendaWebcastStreamResponse> getAgendaWebcastStreams(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The exhibitor goes in the query, and the interest details go as a raw body.
     */
    @POST("/backstage/public/portals/{portalId}/interestedExhibitors")
    ApiCall<InterestedExhibitorResponse> addInterestedExhibitor(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Query("exhibitorId") String exhibitorId,
            @Body RequestBody interestDetails,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Lists the entries that addInterestedExhibitor creates.
     */
    @GET("/backstage/public/portals/{portalId}/interestedExhibitors")
    ApiCall<InterestedExhibitorsResponse> getInterestedExhibitors(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Here the exhibitor is a path value, while the add call sends it in the query.
     */
    @DELETE("/backstage/public/portals/{portalId}/interestedExhibitors/{exhibitorId}")
    ApiCall<EmptyResponse> removeInterestedExhibitor(
            @Path("portalId") String portalId,
            @Path("exhibitorId") String exhibitorId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Reads the collection that createSiteExhibitorLead writes to, using the same path.
     */
    @GET("/backstage/public/portals/{portalId}/siteExhibitorLeads")
    ApiCall<SiteExhibitorLeadsResponse> getSiteExhibitorLeads(
            @Path("portalId") String portalId,
            @Query("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The relative path has no "public" segment. The otp is a String, so leading zeros survive.
     */
    @POST("portals/{portalId}/events/{eventId}/validateTicketOtp")
    VoidCall validateTicketOtp(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Query("otp") String otp,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    // Static helpers that fill in default argument values for the calls above.
    final class Defaults {
        // Always sends the "profilephoto" file type, whatever fileCategory is passed.
        public static VoidCall updateProfilePhoto(
                BackstageApi api,
                String portalId,
                String userProfileId,
                String eventId,
                MultipartBody.Part profileImageData,
                int width,
                int height,
                int xOffset,
                int yOffset,
                String siteSessionId,
                String fileCategory,
                int defaultsMask,
                Object marker
        ) {
            // Passes every other argument through unchanged, and the crop box values go straight
            // into the four headers.
            return api.updateProfileImage(
                    portalId,
                    userProfileId,
                    eventId,
                    profileImageData,
                    width,
                    height,
                    xOffset,
                    yOffset,
                    siteSessionId,
                    "profilephoto"
            );
        }

        // Always sends the "profilephoto" file type, whatever fileCategory is passed.
        public static VoidCall uploadProfilePhoto(
                BackstageApi api,
                String portalId,
                String userProfileId,
                String eventId,
                MultipartBody.Part profileImageData,
                int width,
                int height,
                int xOffset,
                int yOffset,
                String siteSessionId,
                String fileCategory,
                int defaultsMask,
                Object marker
        ) {
            // Same forwarding as updateProfilePhoto, but sent through the POST method.
            return api.uploadProfileImage(
                    portalId,
                    userProfileId,
                    eventId,
                    profileImageData,
                    width,
                    height,
                    xOffset,
                    yOffset,
                    siteSessionId,
                    "profilephoto"
            );
        }

        // Each set bit in defaultsMask replaces the matching argument with its default.
        public static ApiCall createSiteUserSessionDefault(
                BackstageApi api,
                String portalId,
                String eventId,
                String email,
                String ticketId,
                boolean isOtpOnly,
                boolean isResend,
                boolean continueAsVisitor,
                int defaultsMask,
                Object marker
        ) {
            // portalId and eventId are always passed, and bits 4 to 0x40 choose the defaults. With
            // a mask of 0x1C, email and ticketId become null, so Retrofit leaves them out of the
            // query, and isOtpOnly becomes true. isResend and continueAsVisitor keep the caller's
            // values.
            return api.createSiteUserSession(
                    portalId,
                    eventId,
                    (defaultsMask & 4) != 0 ? null : email,
                    (defaultsMask & 8) != 0 ? null : ticketId,
                    (defaultsMask & 0x10) != 0 ? true : isOtpOnly,
                    (defaultsMask & 0x20) != 0 ? false : isResend,
                    (defaultsMask & 0x40) != 0 ? false : continueAsVisitor
            );
        }

        // Always requests the non-buyer view.
        public static Object getExhibitorDetailsDefault(
                BackstageApi api,
                String portalId,
                String eventId,
                String siteSessionId,
                boolean isBuyer,
                Continuation continuation,
                int defaultsMask,
                Object marker
        ) {
            // The caller's continuation is passed on, so the caller resumes with the exhibitor
            // details response.
            return api.getExhibitorDetails(
                    portalId,
                    eventId,
                    siteSessionId,
                    false,
                    continuation
            );
        }
    }

    // The session room's start-up lists and its module switch (SessionJoinActivity).

    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/speakers")
    ApiCall<EmptyResponse> getSpeakers(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Uses the same eventConference path shape as getSpeakers.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/sponsors")
    ApiCall<EmptyResponse> getSponsors(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * The module name fills its own path segment, so a null name fails before the PUT is sent.
     */
    @PUT("/backstage/public/portals/{portalId}/sessionRoom/{moduleId}/modules/{module}")
    ApiCall<EmptyResponse> updateSessionRoomModule(
            @Path("portalId") String portalId,
            @Path("moduleId") String moduleId,
            @Path("module") String module,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );

    /**
     * Unlike the speaker and sponsor lists, this one parses into a typed sessions response.
     */
    @GET("/backstage/public/portals/{portalId}/eventConference/{eventId}/sessions")
    ApiCall<EventSessionsResponse> getEventSessions(
            @Path("portalId") String portalId,
            @Path("eventId") String eventId,
            @Header("X-ZE-SITE-SESSIONID") String siteSessionId
    );
}
