/*
 * Lets a Runnable carry one of several callbacks. run casts target to the class that kind names
 * and calls it: kind 6 passes payload as a MediaFormat, and kind 23 takes no payload.
 */
package unnamed;

import android.media.MediaFormat;
import com.zoho.backstage.activity.SplashActivity;

/** A Runnable that calls back its target; kind picks the call. */
public final class CallbackTask implements Runnable {
    private final Object target;
    private final Object payload;
    private final int kind;

    public CallbackTask(Object target, int kind) {
        this(target, null, kind);
    }

    public CallbackTask(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((EncoderListener) target).onOutputConfigUpdate((MediaFormat) payload);
                break;
            case 23:
                ((SplashActivity) target).navigateWhenStarted();
                break;
            default:
                // Any other kind runs nothing.
                break;
        }
    }
}
