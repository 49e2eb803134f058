package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout profile_edit_camera_options_dialog. */
public class ProfileEditCameraOptionsDialogBinding extends ViewDataBinding {
    public ProfileEditCameraOptionsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
