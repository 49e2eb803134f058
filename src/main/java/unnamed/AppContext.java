package unnamed;

import android.content.Context;

import com.zoho.backstage.EventApp;

/** The application's Context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return EventApp.getInstance();
    }
}
