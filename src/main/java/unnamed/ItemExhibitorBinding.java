package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout item_exhibitor. */
public class ItemExhibitorBinding extends ViewDataBinding {
    public ItemExhibitorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
