package unnamed;

import kotlin.jvm.functions.Function1;

/** FunctionConsumer under another name. */
public final class ForwardingConsumer extends FunctionConsumer {
    public ForwardingConsumer(Function1 handler, int kind) {
        super(handler, kind);
    }
}
