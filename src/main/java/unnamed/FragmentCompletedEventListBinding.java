/*
 * Declares no views; its constructor hands the component and the inflated root to ViewDataBinding
 * as given.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_completed_event_list. */
public class FragmentCompletedEventListBinding extends ViewDataBinding {
    public FragmentCompletedEventListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
