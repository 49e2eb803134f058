package unnamed;

/**
 * Stand-in for kotlinx-serialization's Decoder under R8's member names (the real interface can't
 * be joined with Encoder in one Java class: both declare beginStructure).
 */
public interface Decoder {
    /** decodeShort */
    short B0();

    /** decodeFloat */
    float D0();

    /** decodeInt */
    int E();

    /** decodeDouble */
    double I0();

    /** decodeNull */
    void K();

    /** decodeSerializableValue */
    Object N(DeserializationStrategy deserializer);

    /** decodeString */
    String Q();

    /** decodeLong */
    long a0();

    /** beginStructure */
    CompositeDecoder c_4(SerialDescriptor descriptor);

    /** decodeNotNullMark */
    boolean d0();

    /** decodeBoolean */
    boolean h();

    /** decodeChar */
    char k();

    /** decodeEnum */
    int n(SerialDescriptor enumDescriptor);

    /** decodeInline */
    Decoder r0(SerialDescriptor inlineDescriptor);

    /** decodeByte */
    byte y0();
}
