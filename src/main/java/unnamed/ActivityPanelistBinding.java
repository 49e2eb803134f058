/*
 * Data binding for activity_panelist; the constructor only hands the component and root view to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_panelist. */
public class ActivityPanelistBinding extends ViewDataBinding {
    public ActivityPanelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
