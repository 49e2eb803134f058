package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_change_time_zone. */
public class ActivityChangeTimeZoneBinding extends ViewDataBinding {
    public ActivityChangeTimeZoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
