/*
 * Wraps SurfaceTextureHelper.dispose() as a function for WebRtcConnection.runWithLog; the helper
 * is the one startVideoCapturer created for the capturer.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurfaceTextureHelperDisposer extends Lambda implements Function0 {
    public final SurfaceTextureHelper helper;

    public SurfaceTextureHelperDisposer(SurfaceTextureHelper helper) {
        super(0);
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        helper.dispose();
        return Unit.INSTANCE;
    }
}
