/*
 * Data-binding class for the city chooser dialog's layout; it declares no views or variables
 * beyond ViewDataBinding's.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout city_chooser_dialog. */
public class CityChooserDialogBinding extends ViewDataBinding {
    public CityChooserDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
