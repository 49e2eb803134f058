package unnamed;

/** Kotlin's Function0 under a second name. */
public interface Function0<R> extends NoArgFunction<R> {
}
