/*
 * Unlike the library's CompositeEncoder, no method here ends a structure given its descriptor.
 */
package unnamed;

/** Stand-in for kotlinx-serialization's CompositeEncoder under R8's member names: element encoders. */
public interface CompositeEncoder {
    void A0(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void C0(SerialDescriptor descriptor, int index, long value);

    void F0(SerialDescriptor descriptor, int index, char value);

    void P(SerialDescriptor descriptor, int index, int value);

    void T(SerialDescriptor descriptor, int index, boolean value);

    void W(SerialDescriptor descriptor, int index, String value);

    void X(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void i(SerialDescriptor descriptor, int index, byte value);

    void k0();

    void u(SerialDescriptor descriptor, int index, float value);

    void v0(SerialDescriptor descriptor, int index, short value);

    void w0(SerialDescriptor descriptor, int index, double value);
}
