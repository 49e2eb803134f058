package unnamed;

import org.webrtc.AudioSource;

/**
 * Wraps AudioSource.dispose() so that disposeResources can run it as one logged step.
 */
public final class AudioSourceDisposer extends LambdaBase implements Invokable0 {
    public final AudioSource source;

    public AudioSourceDisposer(AudioSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        source.dispose();
        return SemanticsRole.INSTANCE;
    }
}
