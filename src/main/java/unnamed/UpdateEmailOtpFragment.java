package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import io.reactivex.rxjava3.kotlin.DisposableKt;

/**
 * The login flow's code screen: checks the mailed code for the address in ARG_EMAIL. A right code
 * signs the user in (the session id from the response header is kept) and ends the flow with
 * RESULT_OK; a wrong one shows an error and the screen stays.
 */
public final class UpdateEmailOtpFragment extends Fragment {
    public static final String ARG_EMAIL = "email";
    private LoginOtpValidatorFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.login_otp_validator_fragment, container, false, null);
        binding.verifyBtn.setOnClickListener(v -> validateCode());
        return binding.root;
    }

    private void validateCode() {
        binding.otpErrorTv.setVisibility(View.GONE);
        binding.verifyBtn.setEnabled(false);
        EventData event = EventData.getInstance();
        DisposableKt.plusAssign(((BaseActivity) requireActivity()).disposables,
                ApiClient.getApi().validateOtp(event.getPortalId(), event.getEventId(),
                                requireArguments().getString(ARG_EMAIL), null, binding.otpEt.getText().toString().trim())
                        .subscribe(result -> {
                            if (result.response().isSuccessful()) {
                                signedIn(result.response().headers().get("X-ZE-SITE-SESSIONID"));
                            } else {
                                showError(R.string.login_wrong_code);
                            }
                        }, error -> showError(R.string.login_request_failed)));
    }

    private void signedIn(String sessionId) {
        ResourceProvider.INSTANCE.setSessionId(sessionId);
        ResourceProvider.INSTANCE.setLoginFlowActive(false);
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void showError(int message) {
        binding.verifyBtn.setEnabled(true);
        binding.otpErrorTv.setText(message);
        binding.otpErrorTv.setVisibility(View.VISIBLE);
    }

    /** Back on this screen: returns to the enter screen. */
    public void handleBack() {
        getParentFragmentManager().popBackStack();
    }
}
