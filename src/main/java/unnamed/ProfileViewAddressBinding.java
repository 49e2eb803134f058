/*
 * Wraps the address layout's root view as a data binding; the constructor only forwards to
 * ViewDataBinding and looks up no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_view_address. */
public class ProfileViewAddressBinding extends ViewDataBinding {
    public ProfileViewAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
