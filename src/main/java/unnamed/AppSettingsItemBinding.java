/*
 * Data-binding class for one app settings row; it declares no bound views or variables of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout app_settings_item. */
public class AppSettingsItemBinding extends ViewDataBinding {
    public AppSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
