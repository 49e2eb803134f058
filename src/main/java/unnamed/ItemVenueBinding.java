/*
 * Holds no view fields; the constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout item_venue. */
public class ItemVenueBinding extends ViewDataBinding {
    public ItemVenueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
