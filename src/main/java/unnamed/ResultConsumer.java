package unnamed;

import kotlin.jvm.functions.Function1;

/** FunctionConsumer under another name. */
public final class ResultConsumer extends FunctionConsumer {
    public ResultConsumer(Function1 handler, int kind) {
        super(handler, kind);
    }
}
