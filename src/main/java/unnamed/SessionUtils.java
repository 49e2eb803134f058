package unnamed;

import android.content.Context;

import com.zoho.backstage.model.EventData;

import io.reactivex.rxjava3.core.Single;

/** The signed-in user's site session (ResourceProvider's session id). */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static boolean isUserLoggedIn() {
        String session = ResourceProvider.INSTANCE.getSessionId();
        return session != null && !session.isEmpty();
    }

    /** Renews the site session with the server (public/self), then emits the session id. */
    public static Single<String> refreshSession(Context context) {
        String session = ResourceProvider.INSTANCE.getSessionId();
        EventData event = EventData.getInstance();
        return ApiClient.getApi().getSelfUserDetails(System.currentTimeMillis(), event.getEventId(), event.getPortalId(), session)
                .map(details -> session);
    }
}
