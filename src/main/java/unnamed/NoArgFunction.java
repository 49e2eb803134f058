package unnamed;

/** Kotlin's Function0. */
public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
