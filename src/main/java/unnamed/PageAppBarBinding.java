/*
 * Binds only the page app bar layout's root; its child views are not held and come through
 * getRoot().
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout page_app_bar. */
public class PageAppBarBinding extends ViewDataBinding {
    public PageAppBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
