package unnamed;

import org.webrtc.VideoSource;

/**
 * Wraps VideoSource.dispose() so that disposeResources can run it as one logged step.
 */
public final class VideoSourceDisposer extends LambdaBase implements Invokable0 {
    public final VideoSource source;

    public VideoSourceDisposer(VideoSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        source.dispose();
        return SemanticsRole.INSTANCE;
    }
}
