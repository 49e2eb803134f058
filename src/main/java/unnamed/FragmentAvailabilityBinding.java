package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_availability. */
public class FragmentAvailabilityBinding extends ViewDataBinding {
    public FragmentAvailabilityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
