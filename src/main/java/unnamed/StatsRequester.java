/*
 * Runs once per tick of the stats timer set up in WebRtcConnection.collectStats. Each call ignores
 * the tick value and asks the peer connection for a stats report. The report goes to a new
 * StatsObserverAdapter built from the listener, the owning connection and the two direction flags
 * fixed at construction.
 */
package unnamed;

import org.webrtc.PeerConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatsRequester extends Lambda implements Function1 {
    public final PeerConnection connection;
    public final StatsListener listener;
    public final WebRtcConnection owner;
    public final boolean sendFlag;
    public final boolean receiveFlag;

    public StatsRequester(PeerConnection peerConnection, StatsListener statsListener, WebRtcConnection obj, boolean isOutbound, boolean isInbound) {
        super(1);
        this.connection = peerConnection;
        this.listener = statsListener;
        this.owner = obj;
        this.sendFlag = isOutbound;
        this.receiveFlag = isInbound;
    }

    @Override
    public final Object invoke(Object obj) {
        connection.getStats(new StatsObserverAdapter(listener, owner, sendFlag, receiveFlag));
        return Unit.INSTANCE;
    }
}
