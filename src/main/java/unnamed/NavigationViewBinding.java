/*
 * Binds only the navigation view layout's root; no child views are held, so callers look them up
 * themselves.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout navigation_view. */
public class NavigationViewBinding extends ViewDataBinding {
    public NavigationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
