/*
 * Binds a navigation list row's root alone; the row's child views are not held and come through
 * getRoot().
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout nav_list_item. */
public class NavListItemBinding extends ViewDataBinding {
    public NavListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
