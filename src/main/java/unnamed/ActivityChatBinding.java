/*
 * Data binding for activity_chat; the constructor only passes the component and root view to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_chat. */
public class ActivityChatBinding extends ViewDataBinding {
    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
