package unnamed;

import android.content.Context;

import com.zoho.backstage.model.EventData;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import io.reactivex.rxjava3.core.Single;

/** The signed-in user's stored profile. */
public final class ProfileRequests {
    private ProfileRequests() {
    }

    /** Loads the profile of the event (the current one when eventId is null); fails when none is stored. */
    public static Single<UserProfileEntity> create(Context context, String eventId) {
        return Single.fromCallable(() -> {
            EventData event = EventData.getInstance();
            UserProfileEntity profile = BackstageDatabase.getInstance().userProfileDao()
                    .getProfile(eventId != null ? eventId : event.getEventId(), event.getPortalId());
            if (profile == null) {
                throw new IllegalStateException("No profile is stored for this event");
            }
            return profile;
        });
    }
}
