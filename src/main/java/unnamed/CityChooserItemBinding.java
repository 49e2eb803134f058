/*
 * Data-binding class for one row of the city chooser list; it declares no views or variables
 * beyond ViewDataBinding's.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout city_chooser_item. */
public class CityChooserItemBinding extends ViewDataBinding {
    public CityChooserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
