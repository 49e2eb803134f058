/*
 * Finds the meeting-success dialog's profile, text, close and done views once, by id, inside the
 * given root, and keeps them in final fields. Because the class is abstract, only a subclass's
 * constructor fills those fields. inflate builds the whole binding from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.zoho.backstage.view.ProfileView;
import androidx.databinding.DataBindingComponent;

/** The binding of layout dialog_book_meeting_success: its views, as its screen uses them (DialogBookMeetingSuccessBindingImpl binds them). */
public abstract class DialogBookMeetingSuccessBinding extends ViewDataBinding {
    public final View root;
    public final ProfileView profileView;
    public final TextView nameText;
    public final TextView designationText;
    public final TextView dateText;
    public final TextView timeText;
    public final ImageView closeButton;
    public final Button doneButton;

    /**
     * Each lookup searches only the root's own view tree; findViewById gives null for an id the
     * layout lacks, so that field is null rather than an error.
     */
    protected DialogBookMeetingSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        profileView = root.findViewById(R.id.profile_view);
        nameText = root.findViewById(R.id.name_text);
        designationText = root.findViewById(R.id.designation_text);
        dateText = root.findViewById(R.id.date_text);
        timeText = root.findViewById(R.id.time_text);
        closeButton = root.findViewById(R.id.close_button);
        doneButton = root.findViewById(R.id.done_button);
    }

    /**
     * Passes a null parent and false for attaching, so the returned binding's root is detached and
     * the caller must add it or set it as content; the last null means no binding component.
     */
    public static DialogBookMeetingSuccessBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_book_meeting_success, null, false, null);
    }
}
