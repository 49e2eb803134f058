package unnamed;

/** An SDP step that failed: creating an offer or answer, or setting a description. */
public abstract class SdpError extends ConnectionError {
    SdpError(String message) {
        super(message);
    }

    public static final class CreateFailure extends SdpError {
        public CreateFailure(String message) {
            super(message);
        }
    }

    public static final class SetFailure extends SdpError {
        public SetFailure(String message) {
            super(message);
        }
    }
}
