/*
 * Unlike the library's CompositeDecoder, this stub declares no decodeElementIndex.
 */
package unnamed;

/** Stand-in for kotlinx-serialization's CompositeDecoder under R8's member names: element decoders and endStructure (b). */
public interface CompositeDecoder {
    Object B(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    int H(SerialDescriptor descriptor, int index);

    float H0(SerialDescriptor descriptor, int index);

    char Y(SerialDescriptor descriptor, int index);

    byte Z(SerialDescriptor descriptor, int index);

    void b(SerialDescriptor descriptor);

    boolean b0(SerialDescriptor descriptor, int index);

    String c0(SerialDescriptor descriptor, int index);

    short h0(SerialDescriptor descriptor, int index);

    long s(SerialDescriptor descriptor, int index);

    double t0(SerialDescriptor descriptor, int index);

    Object v(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);
}
