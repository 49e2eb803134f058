package unnamed;

/** Stand-in for a library registry whose entry type AbstractSerialCodec keeps a static slot of (unidentified). */
public final class SharedRegistry {
    private SharedRegistry() {
    }

    public static final class Entry {
    }
}
