/*
 * Gives the app one Retrofit service for the REST server and the Gson that parses its replies.
 * GSON carries the custom deserializers and is shared by gson() and the Retrofit converter, so
 * both parse the same way. getApi caches the built service together with the URL it was built for,
 * and compares the two on every call under the class lock. api() and service() wrap whatever
 * getApi returns. EmptyBodyConverterFactory sits in front of the Gson converter, so EmptyResponse
 * replies are never parsed.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zoho.backstage.model.attendeeSession.AttendeeSessionResponse;
import com.zoho.backstage.model.deserializer.AnnouncementCommentDeserializer;
import com.zoho.backstage.model.deserializer.AnnouncementDeserializer;
import com.zoho.backstage.model.deserializer.AttendeeSessionDeserializer;
import com.zoho.backstage.model.deserializer.AttendeeSessionsArrayDeserializer;
import com.zoho.backstage.model.deserializer.CountryMetaDeserializer;
import com.zoho.backstage.model.deserializer.EventDetailsResponseDeserializer;
import com.zoho.backstage.model.deserializer.GalleryCommentDeserializer;
import com.zoho.backstage.model.deserializer.GalleryDeserializer;
import com.zoho.backstage.model.deserializer.LiveEventDeserializer;
import com.zoho.backstage.model.deserializer.NetworkTablesDeserializer;
import com.zoho.backstage.model.deserializer.PollResultDeserializer;
import com.zoho.backstage.model.deserializer.PollsDeserializer;
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.model.eventDetails.networkResponse.LiveEventResponse;
import com.zoho.backstage.model.onAir.CountryMetaResponse;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;
import com.zoho.backstage.model.onAir.OnAirPollsResponse;
import com.zoho.backstage.model.onAir.OnAirRoomPollResults;
import com.zoho.backstage.room.entities.announcement.AnnouncementCommentEntity;
import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;
import com.zoho.backstage.room.entities.gallery.GalleryCommentEntity;
import com.zoho.backstage.room.entities.gallery.GalleryEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the event platform's REST server. The base URL is the system
 * property backstage.api.url (default http://127.0.0.1:8765/); a new value builds a new client.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "backstage.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    /**
     * registerTypeAdapter binds each deserializer to exactly the named type, not to its subtypes.
     * That is why the array AttendeeSessionResponse[] needs an adapter of its own besides the
     * element's.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(EventDetailsResponse.class, new EventDetailsResponseDeserializer())
            .registerTypeAdapter(LiveEventResponse.class, new LiveEventDeserializer())
            .registerTypeAdapter(AttendeeSessionResponse.class, new AttendeeSessionDeserializer())
            .registerTypeAdapter(AttendeeSessionResponse[].class, new AttendeeSessionsArrayDeserializer())
            .registerTypeAdapter(CountryMetaResponse.class, new CountryMetaDeserializer())
            .registerTypeAdapter(NetworkTablesResponse.class, new NetworkTablesDeserializer())
            .registerTypeAdapter(OnAirPollsResponse.class, new PollsDeserializer())
            .registerTypeAdapter(OnAirRoomPollResults.class, new PollResultDeserializer())
            .registerTypeAdapter(AnnouncementEntity.class, new AnnouncementDeserializer())
            .registerTypeAdapter(AnnouncementCommentEntity.class, new AnnouncementCommentDeserializer())
            .registerTypeAdapter(GalleryEntity.class, new GalleryDeserializer())
            .registerTypeAdapter(GalleryCommentEntity.class, new GalleryCommentDeserializer())
            .create();
    /**
     * Read and written only inside synchronized getApi, together with api.
     */
    private static String builtFor;
    private static BackstageApi api;

    private ApiClient() {
    }

    /** The Gson the REST client parses responses with (the deserializers are registered on it). */
    public static Gson gson() {
        return GSON;
    }

    /** The REST server's base URL, ending in "/". */
    public static String baseUrl() {
        // The property value is used as given. When getApi builds, Retrofit's baseUrl rejects a
        // malformed URL, or one whose path does not end in "/", with IllegalArgumentException.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static synchronized BackstageApi getApi() {
        String baseUrl = baseUrl();
        // Builds on the first call and again whenever the property has changed since the last
        // build. For example, switching to another host builds a new client, and switching back
        // builds yet another.
        if (api == null || !baseUrl.equals(builtFor)) {
            // Retrofit asks converter factories in the order they were added.
            // EmptyBodyConverterFactory must come before Gson's, which would otherwise take every
            // type, EmptyResponse included.
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(new ApiCallAdapterFactory())
                    .addConverterFactory(new EmptyBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build()
                    .create(BackstageApi.class);
            // Set only after build has succeeded. If baseUrl throws, api and builtFor keep the
            // previous client.
            builtFor = baseUrl;
        }
        return api;
    }

    /** SessionJoinActivity's service: BackstageApi under other method names. */
    public static EventApiService api() {
        // Each call makes a new wrapper around the cached service. A wrapper that a caller keeps
        // still uses the client for the URL that was current when it was made.
        return new EventApiService(getApi());
    }

    /** DispatchRunnable's name for api(). */
    public static EventApiService service() {
        return api();
    }

    /** EmptyResponse bodies are not read, so an empty or non-object body is accepted too. */
    private static final class EmptyBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // An identity test on the Type, so only the raw EmptyResponse class matches. Returning
            // null hands every other type on to the next factory, here Gson's.
            if (type != EmptyResponse.class) {
                return null;
            }
            return body -> {
                // Closing without reading releases the HTTP connection, whatever the body holds.
                body.close();
                return new EmptyResponse();
            };
        }
    }
}
