package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_reaction. */
public class FragmentReactionBinding extends ViewDataBinding {
    public FragmentReactionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
