/*
 * Holds no view fields of its own; its constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_ticket_signin. */
public class FragmentTicketSigninBinding extends ViewDataBinding {
    public FragmentTicketSigninBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
