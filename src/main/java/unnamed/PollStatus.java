package unnamed;

/** Process-wide values of the current portal and session room. */
public final class PollStatus {
    public static String portalHost;
    public static String activeRoomId;

    private PollStatus() {
    }
}
