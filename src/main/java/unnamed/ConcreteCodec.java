package unnamed;

/**
 * The concrete side of AbstractSerialCodec that its char and nullable element encoders and
 * beginStructure hand on to: g writes a null, c begins a structure.
 */
public abstract class ConcreteCodec extends AbstractSerialCodec {
    public abstract void g();

    public abstract CompositeEncoder c(SerialDescriptor descriptor);
}
