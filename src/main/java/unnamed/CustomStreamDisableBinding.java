/*
 * Wraps an inflated custom_stream_disable root in a data binding with no view fields; its
 * constructor only forwards both arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout custom_stream_disable. */
public class CustomStreamDisableBinding extends ViewDataBinding {
    public CustomStreamDisableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
