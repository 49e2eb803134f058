/*
 * Looks up the edit-profile views once, when the binding is built, and exposes them as public
 * final fields for the screen to read and wire. The abstract class holds no logic of its own.
 * inflate asks the data binding framework to inflate activity_edit_profile and create the binding,
 * passing no binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.zoho.backstage.view.UserImageView;
import androidx.databinding.DataBindingComponent;

/** The binding of layout activity_edit_profile: its views, as its screen uses them (ActivityEditProfileBinding binds them). */
public abstract class EditProfileBinding extends ViewDataBinding {
    /**
     * Kept as a field next to the superclass's own root reference; both name the same view, since
     * the constructor hands root to super as well.
     */
    public final View root;
    public final ImageView close;
    public final UserImageView userImage;
    public final ImageView editImage;
    public final ImageView cameraIcon;
    public final TextView activityEditProfileDotTv;
    public final TextView activityEditProfileDeleteTv;
    public final TextView tvfirstNameTitle;
    public final TextView etFirstName;
    public final TextView tvlastNameTitle;
    public final TextView etlastName;
    public final TextView tvDesignationTitle;
    public final TextView etDesignation;
    public final TextView tvOrgTitle;
    public final TextView etOrg;
    public final Button btnSave;

    protected EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        // Each lookup searches the tree under root by id. An id absent from the inflated layout
        // leaves its field null, and final fields can't be filled later.
        close = root.findViewById(R.id.close);
        userImage = root.findViewById(R.id.userImage);
        editImage = root.findViewById(R.id.editImage);
        cameraIcon = root.findViewById(R.id.cameraIcon);
        activityEditProfileDotTv = root.findViewById(R.id.activity_edit_profile_dot_tv);
        activityEditProfileDeleteTv = root.findViewById(R.id.activity_edit_profile_delete_tv);
        tvfirstNameTitle = root.findViewById(R.id.tvfirstNameTitle);
        etFirstName = root.findViewById(R.id.etFirstName);
        tvlastNameTitle = root.findViewById(R.id.tvlastNameTitle);
        etlastName = root.findViewById(R.id.etlastName);
        tvDesignationTitle = root.findViewById(R.id.tvDesignationTitle);
        etDesignation = root.findViewById(R.id.etDesignation);
        tvOrgTitle = root.findViewById(R.id.tvOrgTitle);
        etOrg = root.findViewById(R.id.etOrg);
        btnSave = root.findViewById(R.id.btnSave);
    }

    /**
     * attachToParent is passed through: true adds the new root to parent at once, while false only
     * uses parent to size it.
     */
    public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, parent, attachToParent, null);
    }
}
