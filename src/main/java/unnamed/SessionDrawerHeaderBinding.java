/*
 * Adds nothing to ViewDataBinding: its one constructor hands the binding component and root view
 * straight to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout session_drawer_header. */
public class SessionDrawerHeaderBinding extends ViewDataBinding {
    public SessionDrawerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
