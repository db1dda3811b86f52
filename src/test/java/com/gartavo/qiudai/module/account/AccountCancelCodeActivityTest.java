/*
 * Walks through account deletion, starting at the account settings screen and passing the tip,
 * phone-confirm and SMS-code screens. It runs against a local backend whose state the test reads.
 * setUp signs the account in before each test. The test then follows each started activity in turn
 * and, after submitting the code the server issued, checks that the session is gone on the device
 * and on the server.
 */
package com.gartavo.qiudai.module.account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.main.activity.GodAccountSettingsActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.config.preference.Preferences;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Deleting the account from account and security: the risk tips, the masked phone, then the SMS
 * code; the account is gone and the app returns to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelCodeActivityTest {

    /**
     * Kept so the test can read the SMS code the server issued and the token the server still
     * holds.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        TestApp.signIn("13800000004", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The code sent to the bound phone deletes the account and signs the user out. */
    @Test
    public void deletesTheAccount() {
        Activity account = Robolectric.buildActivity(GodAccountSettingsActivity.class).setup().get();
        // The bound phone loads asynchronously, so waiting for it ensures the account data is on
        // screen before deletion starts.
        TestApp.waitFor(() -> "13800000004".equals(((TextView) account.findViewById(R.id.tv_sjbd)).getText().toString()));
        account.findViewById(R.id.btnAccountCancel).performClick();
        Activity tips = TestApp.next();
        assertTrue(tips instanceof AccountCancelTipActivity);
        tips.findViewById(R.id.btn_confirm).performClick();
        Activity confirm = TestApp.next();
        // The confirm screen shows the phone masked, keeping the first three and the last four
        // digits.
        assertEquals(confirm.getString(R.string.msg_res_account_cancel_phone, "138****0004"),
                ((TextView) confirm.findViewById(R.id.textView19)).getText().toString());
        confirm.findViewById(R.id.btnConfirm).performClick();

        Activity code = TestApp.next();
        assertTrue(code instanceof AccountCancelCodeActivity);
        // The phone field is disabled, so the code can only go to the bound number.
        assertFalse(code.findViewById(R.id.etPhone).isEnabled());
        code.findViewById(R.id.btnSubmit).performClick();
        // Submitting with no code entered is refused with the empty-code toast.
        assertEquals(code.getString(R.string.msg_code_empty_code), ShadowToast.getTextOfLatestToast());
        code.findViewById(R.id.tvCode).performClick();
        TestApp.waitFor(() -> code.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.etCode)).setText(server.state().smsCode("13800000004"));
        code.findViewById(R.id.btnSubmit).performClick();

        // Deletion finishes the code screen. After that, the stored user and the server token for
        // uid 10004 must both be gone.
        TestApp.waitFor(code::isFinishing);
        assertNull(Preferences.getUser());
        assertNull(server.state().token("10004"));
        // The main screen starts first and sign-in second, in that order.
        assertTrue(TestApp.next() instanceof MainActivity);
        assertTrue(TestApp.next() instanceof LoginActivity);
    }
}
