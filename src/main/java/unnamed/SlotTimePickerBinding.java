/*
 * Data-binding class declaring no views or variables; its constructor passes the binding component
 * and root view to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout slot_time_picker. */
public class SlotTimePickerBinding extends ViewDataBinding {
    public SlotTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
