/*
 * Finds the exit dialog's message text and its two buttons by id at construction. It keeps them,
 * together with the root, in public final fields for the dialog code to wire.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import com.zoho.backstage.view.ZTextView;
import androidx.databinding.DataBindingComponent;

/** The binding of layout exit_dialog. */
public class ExitDialogBinding extends ViewDataBinding {
    public final View root;
    public final TextView messageText;
    public final ZTextView cancelButton;
    public final ZTextView exitButton;

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        messageText = root.findViewById(R.id.message_text);
        cancelButton = root.findViewById(R.id.cancel_button);
        exitButton = root.findViewById(R.id.exit_button);
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
     * the caller places it, for example in a dialog.
     */
    public static ExitDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.exit_dialog, null, false, null);
    }
}
