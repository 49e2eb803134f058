package unnamed;

/** Stand-in for the Firebase proto message that PlaceholderEncoder writes (not served by Maven Central). */
public final class PlaceholderValue {
}
