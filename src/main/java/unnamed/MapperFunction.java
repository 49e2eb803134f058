package unnamed;

import kotlin.jvm.functions.Function1;

/** FlatMapFunction under another name. */
public final class MapperFunction extends FlatMapFunction {
    public MapperFunction(Function1 function, int kind) {
        super(function, kind);
    }
}
