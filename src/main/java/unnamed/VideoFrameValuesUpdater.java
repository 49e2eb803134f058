/*
 * Kotlin function reference bound to a ZcSurfaceViewRenderer, standing for its
 * updateVideoFrameValues(Matrix, float, float) method. invoke unboxes the arguments, copies the
 * matrix and both floats into the renderer's state, then posts a RenderTask. It posts only when
 * updates are not paused, a render handler exists and a last frame is stored.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Handler;

import com.zoho.showtime.conference.view.ZcSurfaceViewRenderer;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameValuesUpdater extends FunctionReferenceImpl implements Function3 {
    @Override
    public final Object invoke(Object matrixObject, Object firstObject, Object secondObject) {
        Matrix matrix = (Matrix) matrixObject;
        float firstValue = ((Number) firstObject).floatValue();
        float secondValue = ((Number) secondObject).floatValue();
        Intrinsics.checkNotNullParameter(matrix, "p0");
        RendererState state = ((ZcSurfaceViewRenderer) this.receiver).rendererState;
        // Throws NullPointerException if the renderer's state is null.
        Objects.requireNonNull(state);
        // set copies the values, so later changes to the caller's matrix do not reach the stored
        // frame matrix.
        state.frameMatrix.set(matrix);
        state.firstFrameValue = firstValue;
        state.secondFrameValue = secondValue;
        if (!state.frameUpdatesPaused) {
            synchronized (state.handlerLock) {
                // The lock order is handlerLock, then frameLock, and the handler is read again
                // into a local before posting.
                if (state.renderHandler != null) {
                    synchronized (state.frameLock) {
                        if (state.lastFrame != null) {
                            Handler handler = state.renderHandler;
                            if (handler != null) {
                                handler.post(new RenderTask(state, 23));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public VideoFrameValuesUpdater(Object renderer) {
        super(3, renderer, ZcSurfaceViewRenderer.class, "updateVideoFrameValues", "updateVideoFrameValues(Landroid/graphics/Matrix;FF)V", 0);
    }
}
