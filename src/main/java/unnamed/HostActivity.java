package unnamed;

/** A screen that hosts dialogs of its own (DispatchRunnable's name for the app's screens). */
public abstract class HostActivity extends BaseActivity {
}
