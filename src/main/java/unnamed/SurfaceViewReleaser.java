/*
 * Releases a view's renderer as a function for runWithLog. The view must be a SurfaceViewRenderer
 * or the cast throws, which is why releaseSurfaceViews checks the type first.
 */
package unnamed;

import android.view.SurfaceView;

import org.webrtc.SurfaceViewRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurfaceViewReleaser extends Lambda implements Function0 {
    public final SurfaceView view;

    public SurfaceViewReleaser(SurfaceView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ((SurfaceViewRenderer) view).release();
        return Unit.INSTANCE;
    }
}
