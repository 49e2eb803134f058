package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Pair;

/** Gson helpers. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Puts the pair's value into the object under the pair's key. */
    public static void addPair(JsonObject object, Pair<String, ? extends JsonElement> pair) {
        object.add(pair.getFirst(), pair.getSecond());
    }
}
