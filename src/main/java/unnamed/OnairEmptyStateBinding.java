/*
 * Binds the online empty-state layout. The constructor finds its icon and message views once, and
 * setModel copies an EmptyStateModel into them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout onair_empty_state. */
public class OnairEmptyStateBinding extends ViewDataBinding {
    public final ImageView emptyStateIcon;
    public final TextView emptyStateMessage;

    public OnairEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        emptyStateIcon = root.findViewById(R.id.empty_state_icon);
        emptyStateMessage = root.findViewById(R.id.empty_state_message);
    }

    /** Shows the model's icon, and its message where it has one. */
    public void setModel(EmptyStateModel model) {
        emptyStateIcon.setImageDrawable(model.icon);
        // A null message leaves the text the view already showed, such as one from an earlier
        // model.
        if (model.message != null) {
            emptyStateMessage.setText(model.message);
        }
    }
}
