/*
 * Releases the GL renderer inside a ZcSurfaceViewRenderer as a function for runWithLog. The cast
 * requires that view type, which releaseSurfaceViews checks first.
 */
package unnamed;

import android.view.SurfaceView;

import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZcSurfaceViewReleaser extends Lambda implements Function0 {
    public final SurfaceView view;

    public ZcSurfaceViewReleaser(SurfaceView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ((ZcSurfaceViewRenderer) view).glRenderer.release();
        return Unit.INSTANCE;
    }
}
