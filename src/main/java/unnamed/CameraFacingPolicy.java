package unnamed;

/** Whether a camera's local preview is mirrored: a front camera's is. */
public final class CameraFacingPolicy {
    public final boolean frontFacing;

    public CameraFacingPolicy(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    public boolean shouldMirror() {
        return frontFacing;
    }
}
