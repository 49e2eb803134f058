/*
 * Wraps the email layout's root view as a data binding; the constructor only forwards to
 * ViewDataBinding and holds no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_view_email. */
public class ProfileViewEmailBinding extends ViewDataBinding {
    public ProfileViewEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
