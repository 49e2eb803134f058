package unnamed;

/** Stand-in for Markwon's Prop: a named key of a render property. */
public final class PropertyKey<T> {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }
}
