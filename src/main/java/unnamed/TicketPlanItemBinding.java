/*
 * Its constructor forwards the binding component and root view to ViewDataBinding; the class
 * declares no views or variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout ticket_plan_item. */
public class TicketPlanItemBinding extends ViewDataBinding {
    public TicketPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
