/*
 * Passes its component and root to ViewDataBinding unchanged and adds no fields, so its views are
 * reached through the root alone.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout empty_state_new. */
public class EmptyStateNewBinding extends ViewDataBinding {
    public EmptyStateNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
