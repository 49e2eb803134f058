/*
 * Data binding for activity_base_event; it passes the component and root view to ViewDataBinding
 * and exposes no child views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_base_event. */
public class ActivityBaseEventBinding extends ViewDataBinding {
    public ActivityBaseEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
