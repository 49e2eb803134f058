package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout profile_edit_camera_options_dialog: its views, as its screen uses them (ProfileEditCameraOptionsDialogBinding binds them). */
public abstract class ProfilePhotoDialogBinding extends ViewDataBinding {
    public final View root;
    public final TextView view;
    public final TextView gallery;
    public final TextView camera;
    public final TextView delete;
    public PhotoOptionsState state;

    protected ProfilePhotoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        view = root.findViewById(R.id.view);
        gallery = root.findViewById(R.id.gallery);
        camera = root.findViewById(R.id.camera);
        delete = root.findViewById(R.id.delete);
    }

    /** The layout's state variable: "view" for a photo of the user's own, "delete" for an uploaded one. */
    public void setState(PhotoOptionsState state) {
        this.state = state;
        view.setVisibility(state.avatarLoadable ? View.GONE : View.VISIBLE);
        delete.setVisibility(state.userUploadedImage ? View.VISIBLE : View.GONE);
    }

    public static ProfilePhotoDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_edit_camera_options_dialog, null, false, null);
    }
}
