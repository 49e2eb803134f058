package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout login_id_enter_fragment. */
public class LoginIdEnterFragmentBinding extends ViewDataBinding {
    public LoginIdEnterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
