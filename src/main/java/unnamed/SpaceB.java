package unnamed;

/** Compose's Size companion, which PackedFloatUtils reads for Size's packed layout. */
public final class SpaceB {
    public static final Kind KIND = new Kind();

    private SpaceB() {
    }

    public static final class Kind {
    }
}
