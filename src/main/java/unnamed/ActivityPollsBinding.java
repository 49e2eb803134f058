package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_polls. */
public class ActivityPollsBinding extends ViewDataBinding {
    public ActivityPollsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
