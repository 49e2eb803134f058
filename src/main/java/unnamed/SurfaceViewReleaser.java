package unnamed;

import android.view.SurfaceView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Releases the renderer. The cast relies on releaseSurfaceViews having checked the view type.
 */
public final class SurfaceViewReleaser extends LambdaBase implements Invokable0 {
    public final SurfaceView view;

    public SurfaceViewReleaser(SurfaceView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ((SurfaceViewRenderer) view).release();
        return SemanticsRole.INSTANCE;
    }
}
