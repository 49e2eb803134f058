/*
 * Wraps the social links layout's root view as a data binding; the constructor only forwards to
 * ViewDataBinding and keeps no views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_view_social_links. */
public class ProfileViewSocialLinksBinding extends ViewDataBinding {
    public ProfileViewSocialLinksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
