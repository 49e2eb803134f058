/*
 * Holds no view fields of its own; the constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout item_sessions. */
public class ItemSessionsBinding extends ViewDataBinding {
    public ItemSessionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
