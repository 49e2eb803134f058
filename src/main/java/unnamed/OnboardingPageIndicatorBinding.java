/*
 * Binds the onboarding page indicator layout's root only; no indicator views are held, so callers
 * look them up.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout onboarding_page_indicator. */
public class OnboardingPageIndicatorBinding extends ViewDataBinding {
    public OnboardingPageIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
