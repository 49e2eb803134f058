/*
 * Data binding for activity_my_ticket; it forwards the component and root view to ViewDataBinding
 * and adds no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_my_ticket. */
public class ActivityMyTicketBinding extends ViewDataBinding {
    public ActivityMyTicketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
