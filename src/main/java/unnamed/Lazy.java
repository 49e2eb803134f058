package unnamed;

/** Kotlin's Lazy. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
