package unnamed;

import org.webrtc.SurfaceTextureHelper;

/**
 * Wraps SurfaceTextureHelper.dispose() as one logged disposal step. It runs after the capturer
 * that used it.
 */
public final class SurfaceTextureHelperDisposer extends LambdaBase implements Invokable0 {
    public final SurfaceTextureHelper helper;

    public SurfaceTextureHelperDisposer(SurfaceTextureHelper helper) {
        super(0);
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        helper.dispose();
        return SemanticsRole.INSTANCE;
    }
}
