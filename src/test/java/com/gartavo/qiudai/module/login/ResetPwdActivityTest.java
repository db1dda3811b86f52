/*
 * Opens ResetPwdActivity through the password row of GodAccountSettingsActivity, requests an SMS
 * code and submits code and password triples. The BackendServer returned in setUp is kept so a
 * test can read the code issued for the phone, and the sign-in happens before any screen is built.
 * open and submit hold the shared steps. submit calls TestApp.idle after its click, so each check
 * can read the latest toast at once.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.GodAccountSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Changing the login password from account and security: the bound phone gets a code, and the code
 * with a new password that keeps the rules replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    /**
     * Kept from start so tests can read its state, such as the SMS code for a phone.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static Activity open() {
        Activity account = Robolectric.buildActivity(GodAccountSettingsActivity.class).setup().get();
        // Waits until the bound phone shows in tv_sjbd before the password row is checked and
        // clicked.
        TestApp.waitFor(() -> "13800000001".equals(((TextView) account.findViewById(R.id.tv_sjbd)).getText().toString()));
        // The password row must be shown. Its click starts the reset screen, which is returned
        // after a type check.
        assertTrue(account.findViewById(R.id.layout_password).isShown());
        account.findViewById(R.id.layout_password).performClick();
        Activity reset = TestApp.next();
        assertTrue(reset instanceof ResetPwdActivity);
        return reset;
    }

    /**
     * Fills the code, the password and its repeat in that order, then taps btnNext; an empty
     * string leaves a field blank.
     */
    private static void submit(Activity reset, String code, String password, String again) {
        ((EditText) reset.findViewById(R.id.edit_login_code)).setText(code);
        ((EditText) reset.findViewById(R.id.edit_login_password)).setText(password);
        ((EditText) reset.findViewById(R.id.edit_login_password2)).setText(again);
        reset.findViewById(R.id.btnNext).performClick();
        TestApp.idle();
    }

    /** The bound phone's code and a new password replace the old password. */
    @Test
    public void resetsThePasswordWithTheSmsCode() {
        Activity reset = open();
        EditText phone = reset.findViewById(R.id.edit_login_account);
        assertEquals("13800000001", phone.getText().toString());
        // The phone field is prefilled with the bound number and disabled, so the number the code
        // goes to cannot be changed here.
        assertFalse(phone.isEnabled());
        reset.findViewById(R.id.btnCode).performClick();
        // btnCode turns disabled once the request is sent, and that is the signal to read the
        // success toast.
        TestApp.waitFor(() -> !reset.findViewById(R.id.btnCode).isEnabled());
        assertEquals(reset.getString(R.string.msg_res_account_phone_code_success), ShadowToast.getTextOfLatestToast());

        // The code comes from the server state for this phone, the one the button just requested.
        submit(reset, server.state().smsCode("13800000001"), "newpass1", "newpass1");
        TestApp.waitFor(reset::isFinishing);
        assertEquals(reset.getString(R.string.msg_res_account_password_empty_hint4), ShadowToast.getTextOfLatestToast());
        // Signing in with the new password checks that the backend took it.
        TestApp.signIn("13800000001", "newpass1");
    }

    /** A missing code, a password without digits, a mismatch or a wrong code keep the screen open. */
    @Test
    public void refusesWhatBreaksTheRules() {
        Activity reset = open();
        // The four submits test the checks in order: an empty code, then the password rule, then a
        // mismatch, then the server. Each later submit passes the checks before it.
        submit(reset, "", "newpass1", "newpass1");
        assertEquals(reset.getString(R.string.msg_res_code_input_hint), ShadowToast.getTextOfLatestToast());
        // "abcdefg" has seven letters and no digit, and it gets the length-error message.
        submit(reset, "123456", "abcdefg", "abcdefg");
        assertEquals(reset.getString(R.string.msg_res_login_password_length_err), ShadowToast.getTextOfLatestToast());
        submit(reset, "123456", "newpass1", "newpass2");
        assertEquals(reset.getString(R.string.msg_res_account_password_empty_hint3), ShadowToast.getTextOfLatestToast());
        // 123456 passes every local check, but no code was requested in this test, so the server
        // refuses it with a literal text.
        submit(reset, "123456", "newpass1", "newpass1");
        TestApp.waitFor(() -> "Wrong or expired code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }
}
