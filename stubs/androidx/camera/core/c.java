/*
 * Stand-in: CameraX's non-blocking image analyzer (obfuscated names): the lock, the posted and the
 * cached frame. DispatchRunnable2 kind 2 analyses the cached frame once the posted one is closed.
 */
package androidx.camera.core;

public class c {
    public final Object u = new Object();
    public Object w;
    public e v;

    /** A frame to analyse: it becomes the posted frame. */
    public void f(e image) {
        w = image;
    }
}
