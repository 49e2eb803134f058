package unnamed;

/** Stand-in for kotlinx-serialization's SerialDescriptor as R8 renamed it: c() is isNullable. */
public interface SerialDescriptor {
    boolean c();
}
