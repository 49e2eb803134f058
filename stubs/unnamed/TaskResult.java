package unnamed;

/** Stand-in for Play services' Task (not served by Maven Central): a finished call's outcome. */
public class TaskResult {
    private final boolean successful;
    private final boolean canceled;
    private final Exception exception;

    public TaskResult(boolean successful, boolean canceled, Exception exception) {
        this.successful = successful;
        this.canceled = canceled;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Exception getException() {
        return exception;
    }
}
