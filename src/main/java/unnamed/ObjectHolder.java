package unnamed;

/** A captured value that a lambda sets and a later task reads (Kotlin's Ref.ObjectRef). */
public class ObjectHolder {
    public Object element;
}
