package unnamed;

/** Stand-in for kotlinx-serialization's DeserializationStrategy (R8-renamed). */
public interface n21 {
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
