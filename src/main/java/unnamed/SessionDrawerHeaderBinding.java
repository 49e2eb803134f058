package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout session_drawer_header. */
public class SessionDrawerHeaderBinding extends ViewDataBinding {
    public SessionDrawerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
