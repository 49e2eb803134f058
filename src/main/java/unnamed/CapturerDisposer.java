package unnamed;

import org.webrtc.VideoCapturer;

/**
 * Wraps VideoCapturer.dispose() so that disposeResources can run it as one logged step.
 */
public final class CapturerDisposer extends LambdaBase implements Invokable0 {
    public final VideoCapturer capturer;

    public CapturerDisposer(VideoCapturer capturer) {
        super(0);
        this.capturer = capturer;
    }

    @Override
    public final Object invoke() {
        capturer.dispose();
        return SemanticsRole.INSTANCE;
    }
}
