/*
 * Holds no view fields of its own; the constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout home_page_tab. */
public class HomePageTabBinding extends ViewDataBinding {
    public HomePageTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
