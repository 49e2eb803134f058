package unnamed;

/** Kotlin's Ref.ObjectRef: a value a lambda can change. */
public final class ValueHolder<T> {
    public T value;
}
