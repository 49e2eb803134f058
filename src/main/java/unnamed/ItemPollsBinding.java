package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout item_polls. */
public class ItemPollsBinding extends ViewDataBinding {
    public ItemPollsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
