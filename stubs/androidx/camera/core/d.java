/* Stand-in: CameraX's captured image (obfuscated name), as DispatchRunnable and DispatchTask pass it on. */
package androidx.camera.core;

public class d {
}
