/*
 * Holds only the root view handed to ViewDataBinding; it names no child views, so callers find
 * them through getRoot().
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout login_email_benfits_fragment. */
public class LoginEmailBenefitsFragmentBinding extends ViewDataBinding {
    public LoginEmailBenefitsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
