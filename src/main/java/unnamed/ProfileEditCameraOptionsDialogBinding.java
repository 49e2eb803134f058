/*
 * Binds the camera options dialog through ProfilePhotoDialogBinding, whose constructor finds the
 * view, gallery, camera and delete text views.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_edit_camera_options_dialog. */
public class ProfileEditCameraOptionsDialogBinding extends ProfilePhotoDialogBinding {
    public ProfileEditCameraOptionsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
