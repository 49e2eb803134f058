/*
 * Data binding for activity_handout; the constructor only passes the component and root view to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_handout. */
public class ActivityHandoutBinding extends ViewDataBinding {
    public ActivityHandoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
