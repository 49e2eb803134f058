/*
 * Data binding for activity_change_time_zone; it forwards the component and root view to
 * ViewDataBinding and holds no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_change_time_zone. */
public class ActivityChangeTimeZoneBinding extends ViewDataBinding {
    public ActivityChangeTimeZoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
