/*
 * Wraps the phone layout's root view as a data binding; the constructor only forwards to
 * ViewDataBinding and holds no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_view_phone. */
public class ProfileViewPhoneBinding extends ViewDataBinding {
    public ProfileViewPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
