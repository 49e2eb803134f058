/*
 * Resolves the email entry screen's input, error text and send button once, in the constructor,
 * and keeps the root as its own field beside the one ViewDataBinding holds.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;
import androidx.databinding.DataBindingComponent;

/** The binding of layout login_id_enter_fragment. */
public class LoginIdEnterFragmentBinding extends ViewDataBinding {
    public final View root;
    public final EditText emailEt;
    public final TextView emailErrorTv;
    public final Button sendCodeBtn;

    public LoginIdEnterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        // findViewById gives null for an id the inflated layout lacks, and that field then stays
        // null for good.
        emailEt = root.findViewById(R.id.email_et);
        emailErrorTv = root.findViewById(R.id.email_error_tv);
        sendCodeBtn = root.findViewById(R.id.send_code_btn);
    }
}
