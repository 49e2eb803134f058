package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout textview. */
public class TextviewBinding extends ViewDataBinding {
    public TextviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
