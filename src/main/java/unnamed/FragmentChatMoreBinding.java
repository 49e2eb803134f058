/*
 * Only forwards component and root to ViewDataBinding, keeping no view fields of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_chat_more. */
public class FragmentChatMoreBinding extends ViewDataBinding {
    public FragmentChatMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
