package unnamed;

/** Stand-in for kotlinx-serialization's KSerializer: both strategies. */
public interface KSerializer extends SerializationStrategy, DeserializationStrategy {
}
