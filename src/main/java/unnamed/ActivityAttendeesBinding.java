/*
 * Data binding for activity_attendees; the constructor forwards the component and root view to
 * ViewDataBinding and looks up no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_attendees. */
public class ActivityAttendeesBinding extends ViewDataBinding {
    public ActivityAttendeesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
