/* Stand-in: a CameraX camera-core internal (obfuscated name) whose one step DispatchRunnable2 kind 1 runs. */
package androidx.camera.core;

public class f {
    public void a() {
    }
}
