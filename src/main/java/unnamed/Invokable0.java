package unnamed;

/** Kotlin's Function0 under the media connection's name. */
public interface Invokable0<R> extends NoArgFunction<R> {
}
