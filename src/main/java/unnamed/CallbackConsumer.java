package unnamed;

import kotlin.jvm.functions.Function1;

/** FunctionConsumer under another name. */
public final class CallbackConsumer extends FunctionConsumer {
    public CallbackConsumer(Function1 handler, int kind) {
        super(handler, kind);
    }
}
