package unnamed;

import com.google.gson.Gson;

/**
 * One plain Gson for the deserializers' own parsing. It must not carry the deserializers, which
 * call it for their target types (they would recurse).
 */
public final class GsonHolder {
    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson get() {
        return GSON;
    }
}
