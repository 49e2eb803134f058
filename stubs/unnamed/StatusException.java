package unnamed;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException (not served by Maven Central): a failure with its Status. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        this.status = status;
    }
}
