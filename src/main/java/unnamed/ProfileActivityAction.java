package unnamed;

import com.zoho.backstage.activity.EditProfileActivity;

import io.reactivex.rxjava3.functions.Supplier;

/** After the save: whether the edit-profile screen is still open; the kind has no effect. */
public final class ProfileActivityAction implements Supplier<Object> {
    private final EditProfileActivity activity;

    public ProfileActivityAction(EditProfileActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object get() {
        return !activity.isFinishing();
    }
}
