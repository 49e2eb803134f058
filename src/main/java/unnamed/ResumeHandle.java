package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the coroutine bodies use. */
public interface ResumeHandle<T> extends Continuation<T> {
}
