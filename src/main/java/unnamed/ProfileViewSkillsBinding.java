/*
 * Wraps the skills layout's root view as a data binding; the constructor only forwards to
 * ViewDataBinding and looks up no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_view_skills. */
public class ProfileViewSkillsBinding extends ViewDataBinding {
    public ProfileViewSkillsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
