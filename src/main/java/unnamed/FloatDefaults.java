/*
 * Singleton holding one float constant, DEFAULT_VALUE, set to 1.0f.
 */
package unnamed;

public final class FloatDefaults {
    public static final FloatDefaults INSTANCE = new FloatDefaults();
    public static final float DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 1.0f;
    }
}
