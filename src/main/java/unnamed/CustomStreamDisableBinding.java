package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout custom_stream_disable. */
public class CustomStreamDisableBinding extends ViewDataBinding {
    public CustomStreamDisableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
