/*
 * Hands out the application instance as a Context through EventApp's static getInstance.
 */
package unnamed;

import android.content.Context;

import com.zoho.backstage.EventApp;

/** The application's Context. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context get() {
        return EventApp.getInstance();
    }
}
