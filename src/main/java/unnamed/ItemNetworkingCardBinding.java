/*
 * Holds no view fields of its own; its constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout item_networking_card. */
public class ItemNetworkingCardBinding extends ViewDataBinding {
    public ItemNetworkingCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
