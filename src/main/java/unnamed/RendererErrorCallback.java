/*
 * Forwards a renderer's error message to its connection's listener as a one-argument Kotlin
 * function, acting only for kind 7 and a set listener; every call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A renderer's error, handed to its connection's listener (kind 7). */
public final class RendererErrorCallback extends Lambda implements Function1 {
    public final WebRtcConnection connection;
    public final int kind;

    public RendererErrorCallback(WebRtcConnection connection, int kind) {
        super(1);
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object message) {
        ConnectionEventListener listener = connection.connectionListener;
        // Any other kind, or no listener, drops the message silently.
        if (kind == 7 && listener != null) {
            listener.onError(String.valueOf(message), null);
        }
        return Unit.INSTANCE;
    }
}
