/*
 * Hands the component and inflated root straight to ViewDataBinding; it declares no view fields or
 * binding variables of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout drawer_header. */
public class DrawerHeaderBinding extends ViewDataBinding {
    public DrawerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
