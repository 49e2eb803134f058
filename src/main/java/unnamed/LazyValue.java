package unnamed;

/** Kotlin's Lazy under a second name. */
public interface LazyValue<T> extends Lazy<T> {
}
