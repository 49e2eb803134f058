package unnamed;

/** Stand-in for Firebase encoders-proto's Protobuf field property: a field's tag and int encoding. */
public final class NamedConfig {
    public final int tag;
    public final ConfigMode mode;

    public NamedConfig(int tag, ConfigMode mode) {
        this.tag = tag;
        this.mode = mode;
    }
}
