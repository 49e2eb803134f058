/* Stand-in: CameraX's image proxy (obfuscated name), as DispatchRunnable's library branch 7 passes it on. */
package androidx.camera.core;

public class e {
}
