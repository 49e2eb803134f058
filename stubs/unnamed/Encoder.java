package unnamed;

/** Stand-in for kotlinx-serialization's Encoder under R8's member names. */
public interface Encoder {
    /** encodeFloat */
    void A(float value);

    /** encodeSerializableValue */
    void G(SerializationStrategy serializer, Object value);

    /** encodeString */
    void G0(String value);

    /** encodeNotNullMark */
    void O();

    /** encodeDouble */
    void l(double value);

    /** encodeShort */
    void m(short value);

    /** encodeByte */
    void o(byte value);

    /** encodeInt */
    void p0(int value);

    /** encodeBoolean */
    void r(boolean value);

    /** beginStructure */
    CompositeEncoder u0(SerialDescriptor descriptor);

    /** encodeLong */
    void x0(long value);
}
