/*
 * Binding for activity_edit_profile that adds nothing to EditProfileBinding, passing the component
 * and root view straight through.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_edit_profile. */
public class ActivityEditProfileBinding extends EditProfileBinding {
    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
