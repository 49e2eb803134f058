/*
 * Holds no view fields of its own; the constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout item_sub_nav_list. */
public class ItemSubNavListBinding extends ViewDataBinding {
    public ItemSubNavListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
