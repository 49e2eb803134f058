package unnamed;

public final class FloatDefaults {
    public static final FloatDefaults INSTANCE = new FloatDefaults();
    public static final float DEFAULT_VALUE;

    static {
        // Assigned once at class load; 1.0 narrows to exactly 1f.
        DEFAULT_VALUE = (float) 1.0;
    }
}
