package unnamed;

/** Stats polling goes on while the connection is live and the listener still wants stats. */
public final class StatsPollingCondition {
    public final StatsListener listener;
    public final WebRtcConnection connection;

    public StatsPollingCondition(StatsListener listener, WebRtcConnection connection) {
        this.listener = listener;
        this.connection = connection;
    }

    public boolean test(Object tick) {
        return !connection.isReleased && listener.wantsStats();
    }
}
