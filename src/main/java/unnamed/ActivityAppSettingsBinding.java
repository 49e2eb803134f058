package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_app_settings. */
public class ActivityAppSettingsBinding extends ViewDataBinding {
    public ActivityAppSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
