package unnamed;

/** Stand-in for kotlinx-serialization's DeserializationStrategy. */
public interface DeserializationStrategy {
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
