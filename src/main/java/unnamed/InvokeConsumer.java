package unnamed;

import kotlin.jvm.functions.Function1;

/** FunctionConsumer under another name. */
public final class InvokeConsumer extends FunctionConsumer {
    public InvokeConsumer(Function1 handler, int kind) {
        super(handler, kind);
    }
}
