package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout login_otp_validator_fragment. */
public class LoginOtpValidatorFragmentBinding extends ViewDataBinding {
    public LoginOtpValidatorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
