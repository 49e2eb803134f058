/*
 * Wraps the progress dialog's root view as a data binding; the constructor only forwards to
 * ViewDataBinding and holds no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout progress_dialog. */
public class ProgressDialogBinding extends ViewDataBinding {
    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
