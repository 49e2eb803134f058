/*
 * A data binding with no bound views or variables; ViewDataBinding receives the binding component
 * and root view unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout social_profile_edit_text. */
public class SocialProfileEditTextBinding extends ViewDataBinding {
    public SocialProfileEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
