package unnamed;

import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.activity.SplashActivity;

/** A Runnable that acts on an activity; kind picks the action. */
public final class ActivityTask implements Runnable {
    private final Object activity;
    private final int kind;

    public ActivityTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // A while after a table join: the participants are shown again.
                ((SessionJoinActivity) activity).refreshParticipants();
                break;
            case 16:
                ((SplashActivity) activity).navigateWhenStarted();
                break;
            default:
                break;
        }
    }
}
