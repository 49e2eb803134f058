package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_portal_main. */
public class ActivityPortalMainBinding extends ViewDataBinding {
    public ActivityPortalMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
