package unnamed;

import java.util.Set;

/** Stand-in for Firebase's ComponentContainer (not served by Maven Central): components by class, under R8's member names. */
public interface ServiceLocator {
    /** The component of that class, or null. */
    Object e(Class cls);

    /** Every component registered for that class. */
    Set f0(Class cls);

    /** The provider of the set of components of that class. */
    ValueProvider L(Class cls);

    /** The provider of the component of that class, or null. */
    ValueProvider y(Class cls);
}
