package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A failed save ends here; the screen's error handler has already shown it. */
public final class ProfileSaveFailure implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object error) {
        Log.d("ProfileSave", "profile not saved", (Throwable) error);
        return Unit.INSTANCE;
    }
}
