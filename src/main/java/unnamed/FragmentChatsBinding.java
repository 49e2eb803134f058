package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_chats. */
public class FragmentChatsBinding extends ViewDataBinding {
    public FragmentChatsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
