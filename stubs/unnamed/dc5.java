package unnamed;

/** Stand-in for kotlinx-serialization's SerializationStrategy (R8-renamed). */
public interface dc5 {
    SerialDescriptor getDescriptor();
}
