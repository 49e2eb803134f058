package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

/** The event's named theme colours; the primary ones match the app theme (styles.xml). */
public final class ThemeColors {
    private static final Map<String, Integer> COLORS = new HashMap<>();

    static {
        COLORS.put("primaryColor", 0xFF1E3A8A);
        COLORS.put("primaryColorContrast", 0xFFFFFFFF);
    }

    private ThemeColors() {
    }

    /** The named colour; an unknown name gives the fallback, or opaque black without one. */
    public static int getColor(String name, Integer fallback) {
        Integer color = COLORS.get(name);
        return color != null ? color : fallback != null ? fallback : 0xFF000000;
    }

    /** The colour with its alpha replaced by alpha (0 to 1). */
    public static int applyAlpha(int color, float alpha) {
        return (color & 0xFFFFFF) | (Math.round(alpha * 255) << 24);
    }

    /** Colours a shown dialog's buttons with the primary colour. */
    public static void applyTheme(AlertDialog dialog) {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            dialog.getButton(which).setTextColor(getColor("primaryColor", null));
        }
    }
}
