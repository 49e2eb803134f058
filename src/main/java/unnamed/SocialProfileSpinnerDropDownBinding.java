/*
 * Binds its layout through ViewDataBinding alone: the constructor forwards the binding component
 * and root view, and nothing else is declared.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout social_profile_spinner_drop_down. */
public class SocialProfileSpinnerDropDownBinding extends ViewDataBinding {
    public SocialProfileSpinnerDropDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
