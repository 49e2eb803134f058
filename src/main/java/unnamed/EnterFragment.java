package unnamed;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import io.reactivex.rxjava3.kotlin.DisposableKt;

/**
 * The login flow's first screen: takes the e-mail address and asks the server to mail a code for
 * the current event. When the code is sent, the code screen replaces this one (on the back stack,
 * so UpdateEmailOtpFragment.handleBack brings it back).
 */
public final class EnterFragment extends Fragment {
    private LoginIdEnterFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.login_id_enter_fragment, container, false, null);
        binding.sendCodeBtn.setOnClickListener(v -> requestCode());
        return binding.root;
    }

    private void requestCode() {
        String email = binding.emailEt.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(R.string.login_invalid_email);
            return;
        }
        binding.emailErrorTv.setVisibility(View.GONE);
        binding.sendCodeBtn.setEnabled(false);
        EventData event = EventData.getInstance();
        DisposableKt.plusAssign(((BaseActivity) requireActivity()).disposables,
                ApiClient.getApi().createSiteUserSession(event.getPortalId(), event.getEventId(), email, null, true, false, false)
                        .subscribe(result -> {
                            if (result.response().isSuccessful()) {
                                showCodeScreen(email);
                            } else {
                                showError(R.string.login_request_failed);
                            }
                        }, error -> showError(R.string.login_request_failed)));
    }

    private void showError(int message) {
        binding.sendCodeBtn.setEnabled(true);
        binding.emailErrorTv.setText(message);
        binding.emailErrorTv.setVisibility(View.VISIBLE);
    }

    private void showCodeScreen(String email) {
        binding.sendCodeBtn.setEnabled(true);
        Fragment codeScreen = new UpdateEmailOtpFragment();
        Bundle arguments = new Bundle();
        arguments.putString(UpdateEmailOtpFragment.ARG_EMAIL, email);
        codeScreen.setArguments(arguments);
        // Replaced, not hidden: LoginActivity.onBackPressed takes an added enter screen for a cancel.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, codeScreen, "tag_update_email_otp_enter_frag")
                .addToBackStack(null)
                .commit();
    }
}
