/*
 * Forwards component and root unchanged to ViewDataBinding; child views must be found from the
 * root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_chats. */
public class FragmentChatsBinding extends ViewDataBinding {
    public FragmentChatsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
