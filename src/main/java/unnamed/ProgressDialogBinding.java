package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout progress_dialog. */
public class ProgressDialogBinding extends ViewDataBinding {
    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
