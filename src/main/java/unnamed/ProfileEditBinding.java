/*
 * Wraps an inflated root view as a data binding by handing the component and root to
 * ViewDataBinding; it keeps no view fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_edit. */
public class ProfileEditBinding extends ViewDataBinding {
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
