/*
 * A data binding for section_testimonial_item that exposes no views or variables of its own beyond
 * the root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout section_testimonial_item. */
public class SectionTestimonialItemBinding extends ViewDataBinding {
    public SectionTestimonialItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
