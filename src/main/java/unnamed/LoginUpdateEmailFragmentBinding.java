/*
 * Wraps the update-email layout's root for data binding and declares no view fields, so children
 * are reached through getRoot().
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout login_update_email_fragment. */
public class LoginUpdateEmailFragmentBinding extends ViewDataBinding {
    public LoginUpdateEmailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
