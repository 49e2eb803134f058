package unnamed;

/** Stand-in for Firebase encoders' ObjectEncoderContext (not served by Maven Central). */
public interface ValueSink {
}
