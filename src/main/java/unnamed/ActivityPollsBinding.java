/*
 * Wraps the polls screen's inflated root view as a data binding that adds no views, variables or
 * behaviour of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_polls. */
public class ActivityPollsBinding extends ViewDataBinding {
    /**
     * The component and root go straight to ViewDataBinding, which keeps them.
     */
    public ActivityPollsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
