/*
 * Runs LoginActivity against a local BackstageServer started per test, driving the e-mail step,
 * the mailed-code step and the back button. Each test rebuilds event data and clears the stored
 * session id, so sign-in is checked from an empty state. The server keeps the code it sends, and
 * tests read it back with otpFor. Replies arrive through RxJava, so waits poll the UI on the main
 * thread until a view is shown or the activity finishes.
 */
package com.zoho.backstage.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import stubs.backstage.BackstageServer;
import unnamed.ApiClient;
import unnamed.ApiClientTest;
import unnamed.ResourceProvider;

/** The login flow against the stand-in server: e-mail, then the mailed code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String EMAIL = "ann@example.org";
    /**
     * A fresh server for each test, stopped in stopServer; its base URL reaches ApiClient through
     * a system property.
     */
    private BackstageServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the property is set before any activity is
        // built.
        server = BackstageServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        // The built object is discarded, so only the builder's effect on shared state matters
        // here.
        new EventData.Builder().setPortalId("p1").setEventId("e1").build();
        // Clearing the session id lets the tests show that only a correct code sets it.
        ResourceProvider.INSTANCE.setSessionId(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (through ApiClientTest.await) until done holds, checked on the main thread. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // A 5 ms interval observed on the main thread re-checks done on each tick. take(1)
        // completes on the first true, and await drives the looper until then.
        ApiClientTest.await(Observable.interval(5, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .filter(i -> done.getAsBoolean()).take(1).test());
    }

    private static boolean shown(Activity activity, int id) {
        // isShown also requires every ancestor to be visible, so views of a hidden step count as
        // not shown.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Shared first step: it types a valid e-mail, asks for a code, waits for the code field and
     * asserts the server issued a code for that address.
     */
    private LoginActivity onCodeScreen() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.email_et, EMAIL);
        activity.findViewById(R.id.send_code_btn).performClick();
        waitUntil(() -> shown(activity, R.id.otp_et));
        assertNotNull(server.otpFor(EMAIL));
        return activity;
    }

    @Test
    public void emailThenMailedCodeSignsInAndFinishesOk() throws InterruptedException {
        LoginActivity activity = onCodeScreen();
        // The code screen is the fragment under this tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("tag_update_email_otp_enter_frag"));
        type(activity, R.id.otp_et, server.otpFor(EMAIL));
        activity.findViewById(R.id.verify_btn).performClick();
        waitUntil(activity::isFinishing);
        // A correct code finishes with RESULT_OK, stores a session id and clears the login-flow
        // flag.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(ResourceProvider.INSTANCE.getSessionId());
        assertFalse(ResourceProvider.INSTANCE.getLoginFlowActive());
    }

    @Test
    public void notAnEmailAddressShowsErrorWithoutAskingForCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // ann@ has no domain, so the check fails locally. The error is shown at once without any
        // wait, and the server never issues a code.
        type(activity, R.id.email_et, "ann@");
        activity.findViewById(R.id.send_code_btn).performClick();
        assertTrue(shown(activity, R.id.email_error_tv));
        assertNull(server.otpFor("ann@"));
    }

    @Test
    public void wrongCodeShowsErrorAndStays() throws InterruptedException {
        LoginActivity activity = onCodeScreen();
        type(activity, R.id.otp_et, "wrong");
        activity.findViewById(R.id.verify_btn).performClick();
        waitUntil(() -> shown(activity, R.id.otp_error_tv));
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity, R.id.otp_et));
        assertNull(ResourceProvider.INSTANCE.getSessionId());
    }

    @Test
    public void backOnEnterScreenReportsCancelToTheReceiver() {
        Bundle[] got = new Bundle[1];
        int[] code = new int[1];
        // With a null handler, onReceiveResult runs on the sending thread, so the arrays are
        // already filled when onBackPressed returns.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                got[0] = resultData;
            }
        };
        Intent intent = new Intent().putExtra("login_extra_result_receiver", receiver);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The receiver is passed on in the first screen's fragment arguments.
        Bundle handedOn = activity.getSupportFragmentManager().findFragmentByTag("tag_id_enter_frag").getArguments();
        assertNotNull(handedOn.getParcelable("login_extra_result_receiver"));
        activity.onBackPressed();
        // Back on the first screen reports code 110011 with login_cancelled under
        // login_result_key, then finishes.
        assertEquals(110011, code[0]);
        assertEquals("login_cancelled", got[0].getString("login_result_key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnCodeScreenReturnsToEnterScreen() throws InterruptedException {
        LoginActivity activity = onCodeScreen();
        // Back from the code screen returns to the e-mail screen instead of finishing. Idling
        // commits that fragment change before the views are checked.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity, R.id.email_et));
        assertFalse(shown(activity, R.id.otp_et));
    }
}
