package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own flags, kept in SharedPreferences "app_preferences". */
public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();

    private AppPreferences() {
    }

    private SharedPreferences prefs() {
        return ContextHolder.get().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /** Marks that the app's data is being reset. */
    public void setResetPending(boolean pending) {
        prefs().edit().putBoolean("reset_pending", pending).apply();
    }

    public void setSessionActive(boolean active) {
        prefs().edit().putBoolean("session_active", active).apply();
    }

    /** Removes every flag. */
    public void clear() {
        prefs().edit().clear().apply();
    }
}
