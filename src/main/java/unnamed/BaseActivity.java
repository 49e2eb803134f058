package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.backstage.model.EventData;

/**
 * The app's screens: onCreate shows the screen's root view and hands over to initialize. The root
 * view hook has three names; a screen overrides one of them. Requests a screen keeps in
 * disposables end with it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final DisposableGroup disposables = new DisposableGroup();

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

    public String getPortalId() {
        return EventData.getInstance().getPortalId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getRootView());
        initialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
