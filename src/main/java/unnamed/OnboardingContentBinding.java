/*
 * Binds the onboarding content layout's root only; it holds no child views, so callers find them
 * through getRoot().
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout onboarding_content. */
public class OnboardingContentBinding extends ViewDataBinding {
    public OnboardingContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
