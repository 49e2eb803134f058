package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_panelist. */
public class ActivityPanelistBinding extends ViewDataBinding {
    public ActivityPanelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
