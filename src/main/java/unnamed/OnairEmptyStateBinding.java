package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout onair_empty_state. */
public class OnairEmptyStateBinding extends ViewDataBinding {
    public OnairEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
