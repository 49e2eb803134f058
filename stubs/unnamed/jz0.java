package unnamed;

/** Stand-in for Kotlin's DefaultConstructorMarker (R8-renamed): marks a synthetic constructor. */
public final class jz0 {
}
