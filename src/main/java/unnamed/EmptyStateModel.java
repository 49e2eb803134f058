package unnamed;

import android.graphics.drawable.Drawable;

/** What an empty state shows: its icon and, unless left out, a message. */
public final class EmptyStateModel {
    public final Drawable icon;
    public final String message;

    /** Kotlin's defaults constructor; the mask marks the parameters left at their defaults. */
    public EmptyStateModel(Drawable icon, String message, int defaultsMask) {
        this.icon = icon;
        this.message = message;
    }
}
