package unnamed;

import java.util.Set;

/** Stand-in for Firebase's ComponentContainer (not served by Maven Central): components by class, under R8's member names. */
public interface ServiceLocator {
    /** CameraX's device quirks by class (DispatchRunnable2 reads them under this name): the present ones. */
    java.util.Map<Class<?>, Object> QUIRKS = new java.util.HashMap<>();

    /** The quirk of that class if this device has it, else null. */
    static Object get(Class<?> cls) {
        return QUIRKS.get(cls);
    }

    /** The component of that class, or null. */
    Object e(Class cls);

    /** Every component registered for that class. */
    Set f0(Class cls);

    /** The provider of the set of components of that class. */
    ValueProvider L(Class cls);

    /** The provider of the component of that class, or null. */
    ValueProvider y(Class cls);
}
