/*
 * A ViewDataBinding subclass that adds no views, variables or behaviour; its constructor forwards
 * the binding component and root view to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout social_profile_spinner_selected_item. */
public class SocialProfileSpinnerSelectedItemBinding extends ViewDataBinding {
    public SocialProfileSpinnerSelectedItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
