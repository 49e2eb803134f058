/*
 * A data binding for section_embedded with no views or variables of its own beyond the root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout section_embedded. */
public class SectionEmbeddedBinding extends ViewDataBinding {
    public SectionEmbeddedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
