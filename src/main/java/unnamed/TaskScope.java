package unnamed;

/** The scope a coroutine body runs in (kotlinx's CoroutineScope); the portal screen is one. */
public interface TaskScope {
}
