package unnamed;

import com.zoho.backstage.activity.SplashActivity;

/** A Runnable that calls back its target; kind picks the call. */
public final class CallbackTask implements Runnable {
    private final Object target;
    private final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((SplashActivity) target).navigateWhenStarted();
                break;
            default:
                break;
        }
    }
}
