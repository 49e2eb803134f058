package unnamed;

import kotlin.reflect.KClass;

/** Kotlin's KClass under R8's name, as the serializer lookup takes it. */
public final class hy2 {
    public final KClass<?> kclass;

    public hy2(KClass<?> kclass) {
        this.kclass = kclass;
    }
}
