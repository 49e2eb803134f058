/*
 * Binds only the root of the material preview layout; any child view must be looked up from
 * getRoot().
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout material_preview. */
public class MaterialPreviewBinding extends ViewDataBinding {
    public MaterialPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
