package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout app_settings_item. */
public class AppSettingsItemBinding extends ViewDataBinding {
    public AppSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
