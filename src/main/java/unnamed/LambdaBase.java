package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class, for the app's compiled lambdas. */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
