package unnamed;

/** Stand-in for a library type that AbstractSerialCodec's abstract slots name and no code uses (unidentified). */
public interface ObjectRef {
}
