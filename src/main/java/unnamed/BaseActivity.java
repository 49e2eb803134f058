package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.backstage.model.EventData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The app's screens: onCreate shows the screen's root view and hands over to initialize. The root
 * view hook has three names; a screen overrides one of them. Requests a screen keeps in
 * disposables end with it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The session room's requests, which also end with the screen. */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String portalId;
    private String eventId;

    public abstract void initialize(Bundle savedInstanceState);

    public View getRootView() {
        return getContentView();
    }

    public View getContentView() {
        return layoutView();
    }

    public View layoutView() {
        return null;
    }

    /** The current event's portal, unless the screen has loaded another. */
    public String getPortalId() {
        return portalId != null ? portalId : EventData.getInstance().getPortalId();
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    public String getEventId() {
        return eventId != null ? eventId : EventData.getInstance().getEventId();
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /** What a screen's background load needs: its event and portal. */
    public LoaderParams loaderParams() {
        return new LoaderParams(getEventId(), getPortalId());
    }

    /** Leaves the event's screens after a failed load. */
    public void exitEvent(String reason) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getRootView());
        initialize(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppState.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (AppState.getCurrentActivity() == this) {
            AppState.setCurrentActivity(null);
        }
        compositeDisposable.dispose();
        disposables.dispose();
        super.onDestroy();
    }
}
