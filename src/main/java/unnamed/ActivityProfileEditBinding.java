/*
 * Data binding for activity_profile_edit; the constructor only passes the component and root view
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_profile_edit. */
public class ActivityProfileEditBinding extends ViewDataBinding {
    public ActivityProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
