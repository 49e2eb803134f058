package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_session_feedback. */
public class FragmentSessionFeedbackBinding extends ViewDataBinding {
    public FragmentSessionFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
