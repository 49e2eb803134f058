/*
 * Clears a ZcSurfaceViewRenderer by posting a clear, with all colour components zero, to its
 * renderer's handler thread instead of drawing on the caller's thread. It is used as a function
 * for runWithLog.
 */
package unnamed;

import android.os.Handler;
import android.view.SurfaceView;

import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZcSurfaceViewClearer extends Lambda implements Function0 {
    public final SurfaceView view;

    public ZcSurfaceViewClearer(SurfaceView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        RendererBase glRenderer = ((ZcSurfaceViewRenderer) view).glRenderer;
        synchronized (glRenderer.lock) {
            Handler rendererHandler = glRenderer.handler;
            // A null handler means no render thread is running, so nothing is posted. Posting at
            // the front makes the clear run before frames already queued.
            if (rendererHandler != null) {
                rendererHandler.postAtFrontOfQueue(() -> RendererBase.clearFrame(glRenderer, 0.0F, 0.0F, 0.0F, 0.0F));
            }
        }
        return Unit.INSTANCE;
    }
}
