/*
 * Resolves the code entry screen's input, error text and verify button once, in the constructor,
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

/** The binding of layout login_otp_validator_fragment. */
public class LoginOtpValidatorFragmentBinding extends ViewDataBinding {
    public final View root;
    public final EditText otpEt;
    public final TextView otpErrorTv;
    public final Button verifyBtn;

    public LoginOtpValidatorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
        // findViewById gives null for an id the inflated layout lacks, and that field then stays
        // null for good.
        otpEt = root.findViewById(R.id.otp_et);
        otpErrorTv = root.findViewById(R.id.otp_error_tv);
        verifyBtn = root.findViewById(R.id.verify_btn);
    }
}
