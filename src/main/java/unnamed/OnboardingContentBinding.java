package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout onboarding_content. */
public class OnboardingContentBinding extends ViewDataBinding {
    public OnboardingContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
