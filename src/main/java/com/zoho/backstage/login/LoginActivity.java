/*
 * Hosts the login flow in one fragment container. initialize marks the login flow active in
 * ResourceProvider and adds EnterFragment, handing it the launching intent's extras. The layout
 * binding and its root view are created lazily, so nothing is inflated until getRootView or the
 * binding is first read. A back press does one of three things: it reports a cancellation through
 * a ResultReceiver taken from the intent, hands the press to an added UpdateEmailOtpFragment, or
 * clears the login-flow flag and lets the activity handle back normally.
 */
package com.zoho.backstage.login;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import unnamed.ActivityLoginBinding;
import unnamed.BackStackRecord;
import unnamed.BaseActivity;
import unnamed.ContextInflatersKt;
import unnamed.EnterFragment;
import androidx.fragment.app.FragmentManager;
import unnamed.ResourceProvider;
import unnamed.UpdateEmailOtpFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginActivity extends BaseActivity {
    /**
     * Inflated from activity_login on the first getValue, with no parent and no attach; rootView
     * reads through it, so touching rootView inflates the binding as well.
     */
    public final Lazy binding;
    public final Lazy rootView;

    public LoginActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                LayoutInflater inflater = ContextInflatersKt.getLayoutInflater(LoginActivity.this);
                return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, com.chennai.umagine.R.layout.activity_login, null, false, null);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
        final class RootViewInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ((ActivityLoginBinding) LoginActivity.this.binding.getValue()).root;
            }

            public RootViewInitializer() {
                super(0);
            }
        }
        rootView = LazyKt.lazy(new RootViewInitializer());
    }

    @Override
    public final void initialize(Bundle bundle) {
        ResourceProvider.INSTANCE.setLoginFlowActive(true);
        Fragment enterFragment = new EnterFragment();
        // EnterFragment gets the same extras that onBackPressed later searches for
        // login_extra_result_receiver; null extras give it null arguments.
        enterFragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
        // The tag must match the lookup in onBackPressed, or a back press would never send the
        // cancellation result.
        fragmentTransaction.doAddOp(com.chennai.umagine.R.id.fragment_container, enterFragment, "tag_id_enter_frag", 1);
        fragmentTransaction.commit();
    }

    @Override
    public final void onBackPressed() {
        Fragment enterFragment = getSupportFragmentManager().findFragmentByTag("tag_id_enter_frag");
        Fragment fragment = null;
        Bundle extras;
        ResultReceiver resultReceiver;
        // Used only as a marker: non-null means the cancellation was sent, which skips the OTP
        // check below and goes straight to the default back handling.
        kotlin.Unit semanticsRole;
        // All four must hold: the fragment is found, it is still added, the intent has extras, and
        // those extras hold a ResultReceiver; otherwise no result is sent.
        if (enterFragment != null && (!enterFragment.isAdded() ? null : enterFragment) != null && (extras = getIntent().getExtras()) != null
                && (resultReceiver = (ResultReceiver) extras.getParcelable("login_extra_result_receiver")) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("login_result_key", "login_cancelled");
            semanticsRole = Unit.INSTANCE;
            // Result code 110011 carries login_result_key = login_cancelled back to whoever
            // supplied the receiver.
            resultReceiver.send(110011, bundle);
        } else {
            semanticsRole = null;
        }
        if (semanticsRole == null) {
            // Checked only when no cancellation was sent; an added OTP fragment takes the back
            // press via handleBack, and the return leaves the login-flow flag set and the activity
            // open.
            Fragment enterFragment2 = getSupportFragmentManager().findFragmentByTag("tag_update_email_otp_enter_frag");
            if (enterFragment2 != null) {
                if (enterFragment2.isAdded()) {
                    fragment = enterFragment2;
                }
                if (fragment != null) {
                    ((UpdateEmailOtpFragment) fragment).handleBack();
                    return;
                }
            }
        }
        // Reached after a cancellation or when no OTP fragment is added; the flag is cleared
        // before the default back handling runs.
        ResourceProvider.INSTANCE.setLoginFlowActive(false);
        super.onBackPressed();
    }

    @Override
    public final View getRootView() {
        return (View) this.rootView.getValue();
    }
}
