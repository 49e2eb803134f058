/*
 * Keeps the confirmation dialog's message text and its no and yes text views, found by id in the
 * root when the binding is constructed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout dialog_confirmation. */
public class DialogConfirmationBinding extends ViewDataBinding {
    public final View root;
    public final TextView messageTv;
    public final TextView noTv;
    public final TextView yesTv;

    public DialogConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        messageTv = root.findViewById(R.id.message_tv);
        noTv = root.findViewById(R.id.no_tv);
        yesTv = root.findViewById(R.id.yes_tv);
    }

    /**
     * Inflates with no parent, unattached and with no binding component, so the caller has to
     * place the returned root itself.
     */
    public static DialogConfirmationBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirmation, null, false, null);
    }
}
