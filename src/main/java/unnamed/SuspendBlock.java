package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda, for the app's compiled coroutine bodies. Their create takes the
 * completion as a ResumeHandle; Kotlin's create hands it on.
 */
public abstract class SuspendBlock extends SuspendLambda implements ResumeHandle<Object> {
    public SuspendBlock(int arity, ResumeHandle<Object> completion) {
        super(arity, completion);
    }

    public abstract ResumeHandle<SemanticsRole> create(Object value, ResumeHandle<?> completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, (ResumeHandle<?>) completion);
    }
}
