package unnamed;

/**
 * A connection's ICE candidates waiting for a remote description. The media server here takes
 * none (its SDP carries its address), so the queue stays empty.
 */
public final class PendingCandidates {
}
