package unnamed;

/** Stand-in for Firebase's inject.Provider (not served by Maven Central). */
public interface ValueProvider {
    Object get();
}
