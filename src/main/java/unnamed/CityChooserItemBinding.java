package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout city_chooser_item. */
public class CityChooserItemBinding extends ViewDataBinding {
    public CityChooserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
