/*
 * Holds no view fields of its own; its constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_direct_chat. */
public class FragmentDirectChatBinding extends ViewDataBinding {
    public FragmentDirectChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
