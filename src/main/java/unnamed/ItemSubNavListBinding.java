package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout item_sub_nav_list. */
public class ItemSubNavListBinding extends ViewDataBinding {
    public ItemSubNavListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
