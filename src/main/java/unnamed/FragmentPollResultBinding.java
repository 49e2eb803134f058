package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_poll_result. */
public class FragmentPollResultBinding extends ViewDataBinding {
    public FragmentPollResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
