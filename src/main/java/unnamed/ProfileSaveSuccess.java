package unnamed;

import android.widget.Toast;

import com.zoho.backstage.activity.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A saved profile: tells the user and closes the edit screen when it is still open. */
public final class ProfileSaveSuccess implements Function1<Object, Unit> {
    private final EditProfileActivity activity;

    public ProfileSaveSuccess(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object stillOpen) {
        if (Boolean.TRUE.equals(stillOpen)) {
            Toast.makeText(activity, "Profile updated", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
