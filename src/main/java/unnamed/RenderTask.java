package unnamed;

/** A renderer's step on its render thread; kind 23 renders the last frame. */
public final class RenderTask implements Runnable {
    public final RendererState state;
    public final int kind;

    public RenderTask(RendererState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            state.renderLastFrame();
        }
    }
}
