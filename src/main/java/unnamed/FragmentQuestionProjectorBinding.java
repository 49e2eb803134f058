package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_question_projector. */
public class FragmentQuestionProjectorBinding extends ViewDataBinding {
    public FragmentQuestionProjectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
