package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout language_chooser_item. */
public class LanguageChooserItemBinding extends ViewDataBinding {
    public LanguageChooserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
