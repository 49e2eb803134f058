/*
 * Holds no view fields of its own; the constructor only passes the binding component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_reaction. */
public class FragmentReactionBinding extends ViewDataBinding {
    public FragmentReactionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
