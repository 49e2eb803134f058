/*
 * Data binding for activity_booth_info; the component and root view go straight to
 * ViewDataBinding, with no view fields added here.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_booth_info. */
public class ActivityBoothInfoBinding extends ViewDataBinding {
    public ActivityBoothInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
