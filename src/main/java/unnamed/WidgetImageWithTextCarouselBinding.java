/*
 * A bare data binding: it declares no views or variables, and the constructor hands the binding
 * component and root view to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout widget_image_with_text_carousel. */
public class WidgetImageWithTextCarouselBinding extends ViewDataBinding {
    public WidgetImageWithTextCarouselBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
