/*
 * Data binding for activity_onboarding; the component and root view go straight to
 * ViewDataBinding, with no view lookups.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_onboarding. */
public class ActivityOnboardingBinding extends ViewDataBinding {
    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
