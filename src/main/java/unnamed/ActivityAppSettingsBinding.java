/*
 * Data binding for activity_app_settings; it only hands the component and root view to
 * ViewDataBinding and adds no view fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_app_settings. */
public class ActivityAppSettingsBinding extends ViewDataBinding {
    public ActivityAppSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
