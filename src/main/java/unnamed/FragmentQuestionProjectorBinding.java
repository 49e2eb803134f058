/*
 * Holds no view fields of its own; its constructor only passes the binding component and root to
 * the ViewDataBinding superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_question_projector. */
public class FragmentQuestionProjectorBinding extends ViewDataBinding {
    public FragmentQuestionProjectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
