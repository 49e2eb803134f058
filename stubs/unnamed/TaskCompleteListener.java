package unnamed;

/** Stand-in for Play services' OnCompleteListener (not served by Maven Central). */
public interface TaskCompleteListener {
    void onComplete(TaskResult task);
}
