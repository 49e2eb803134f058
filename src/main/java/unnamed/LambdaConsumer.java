package unnamed;

import kotlin.jvm.functions.Function1;

/** FunctionConsumer under another name. */
public final class LambdaConsumer extends FunctionConsumer {
    public LambdaConsumer(Function1 handler, int kind) {
        super(handler, kind);
    }
}
