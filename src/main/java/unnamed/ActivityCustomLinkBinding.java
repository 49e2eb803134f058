/*
 * Data binding for activity_custom_link; it hands the component and root view to ViewDataBinding
 * and resolves no child views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_custom_link. */
public class ActivityCustomLinkBinding extends ViewDataBinding {
    public ActivityCustomLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
