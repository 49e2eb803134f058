/*
 * Only forwards component and root to ViewDataBinding; no view references or variables are
 * declared here.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout event_list_item. */
public class EventListItemBinding extends ViewDataBinding {
    public EventListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
