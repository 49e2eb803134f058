package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds JSON objects from `key to value` pairs. */
public final class JsonBuilderKt {
    private JsonBuilderKt() {
    }

    public static JSONObject jsonObjectOf(KeyValuePair... pairs) {
        JSONObject json = new JSONObject();
        for (KeyValuePair pair : pairs) {
            try {
                json.put((String) pair.first, pair.second);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }
}
