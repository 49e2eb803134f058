package unnamed;

/** Compose's Offset companion, which PackedFloatUtils reads for Offset's packed layout. */
public final class SpaceA {
    public static final Kind KIND = new Kind();

    private SpaceA() {
    }

    public static final class Kind {
    }
}
