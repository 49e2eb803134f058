/*
 * Forwards the component and inflated root to ViewDataBinding; no child views are looked up or
 * cached here.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_availability. */
public class FragmentAvailabilityBinding extends ViewDataBinding {
    public FragmentAvailabilityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
