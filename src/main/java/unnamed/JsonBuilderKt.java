/*
 * Puts each pair into a new org.json object in argument order, so a repeated key keeps its last
 * value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;

/** Builds JSON objects from `key to value` pairs. */
public final class JsonBuilderKt {
    private JsonBuilderKt() {
    }

    public static JSONObject jsonObjectOf(Pair... pairs) {
        JSONObject json = new JSONObject();
        for (Pair pair : pairs) {
            try {
                json.put((String) pair.getFirst(), pair.getSecond());
            } catch (JSONException e) {
                // put throws JSONException for a non-finite number such as Double.NaN, and it
                // surfaces here unchecked.
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }
}
