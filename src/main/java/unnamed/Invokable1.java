package unnamed;

/** Kotlin's Function1 under the media connection's name. */
public interface Invokable1<P, R> extends OneArgFunction<P, R> {
}
