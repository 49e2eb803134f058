/*
 * Data-binding class for the wrapper layout of bottom sheet dialogs; it adds no fields or
 * variables beyond ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout bottom_sheet_dialog_wrapper. */
public class BottomSheetDialogWrapperBinding extends ViewDataBinding {
    public BottomSheetDialogWrapperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
