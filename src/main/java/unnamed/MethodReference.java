package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's bound function reference (FunctionReferenceImpl), for the app's compiled references. */
public abstract class MethodReference extends FunctionReferenceImpl {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
