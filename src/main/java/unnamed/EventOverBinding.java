/*
 * Adds nothing to ViewDataBinding: the constructor forwards component and root, and no views are
 * cached.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout event_over. */
public class EventOverBinding extends ViewDataBinding {
    public EventOverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
