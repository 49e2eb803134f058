/*
 * Data binding for activity_privacy_policy; it forwards the component and root view to
 * ViewDataBinding and holds no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_privacy_policy. */
public class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    public ActivityPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
