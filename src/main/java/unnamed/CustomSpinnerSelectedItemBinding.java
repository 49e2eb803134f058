/*
 * Wraps an inflated custom_spinner_selected_item root in a data binding that keeps no view
 * references; the constructor just forwards both arguments.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout custom_spinner_selected_item. */
public class CustomSpinnerSelectedItemBinding extends ViewDataBinding {
    public CustomSpinnerSelectedItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
