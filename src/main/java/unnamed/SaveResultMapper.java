package unnamed;

import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import io.reactivex.rxjava3.core.Completable;
import kotlin.jvm.functions.Function1;

/** Stores the saved profile, so the app shows what the server now holds. */
public final class SaveResultMapper implements Function1<UserProfileEntity, Completable> {
    public static final SaveResultMapper INSTANCE = new SaveResultMapper();

    private SaveResultMapper() {
    }

    @Override
    public Completable invoke(UserProfileEntity profile) {
        return Completable.fromAction(() -> BackstageDatabase.getInstance().userProfileDao().insert(profile));
    }
}
