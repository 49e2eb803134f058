/*
 * Holds no view fields of its own; the constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout item_custom_form. */
public class ItemCustomFormBinding extends ViewDataBinding {
    public ItemCustomFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
