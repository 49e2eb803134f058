package unnamed;

/** Stand-in for Firebase encoders-proto's Protobuf.IntEncoding (not served by Maven Central). */
public enum ConfigMode {
    DEFAULT
}
