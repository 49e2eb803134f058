/*
 * Data-binding class with no members of its own; the constructor passes component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout textview. */
public class TextviewBinding extends ViewDataBinding {
    public TextviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
