package unnamed;

import kotlin.jvm.functions.Function1;

/** FunctionConsumer under another name. */
public final class SubscribeConsumer extends FunctionConsumer {
    public SubscribeConsumer(Function1 handler, int kind) {
        super(handler, kind);
    }
}
