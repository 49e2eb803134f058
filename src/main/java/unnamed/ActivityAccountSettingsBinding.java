/*
 * Data binding for activity_account_settings; it passes the component and root view to
 * ViewDataBinding and exposes no views of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_account_settings. */
public class ActivityAccountSettingsBinding extends ViewDataBinding {
    public ActivityAccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
