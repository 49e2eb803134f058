package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Small top-level helpers: inflating and showing a screen's root view, logging. */
public final class ContextInflatersKt {
    private ContextInflatersKt() {
    }

    public static LayoutInflater layoutInflater(Activity activity) {
        return LayoutInflater.from(activity);
    }

    public static LayoutInflater getLayoutInflater(Activity activity) {
        return layoutInflater(activity);
    }

    /** The activity a context belongs to, through its wrappers; null for none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Keeps the root view's content clear of the system bars. */
    public static void setupRootView(Activity activity, View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /** The JSON text as an application/json request body. */
    public static RequestBody toRequestBody(JSONObject json) {
        return RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
    }

    /** Debug log tagged with the receiver's class name. */
    public static void log(Object receiver, String message) {
        Log.d(receiver.getClass().getSimpleName(), message);
    }
}
