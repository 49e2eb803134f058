package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout section_testimonial_item. */
public class SectionTestimonialItemBinding extends ViewDataBinding {
    public SectionTestimonialItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
