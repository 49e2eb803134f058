/*
 * Data binding for activity_login that keeps the root view it was built with in a public final
 * field, alongside what ViewDataBinding holds.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_login. */
public class ActivityLoginBinding extends ViewDataBinding {
    public final View root;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
    }
}
