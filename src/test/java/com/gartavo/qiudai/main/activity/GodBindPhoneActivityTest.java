/*
 * Tests the two-step phone change. The user first proves the current phone in
 * GodBindPhoneActivity, then binds a new one in GodBindNewPhoneActivity, and the flow ends at
 * ChangePhoneCompeledActivity. Both steps use enterCodes, which reads the captcha answer and the
 * issued SMS code from the server state kept by setUp. A second test checks a wrong code and a
 * phone number that another account already holds.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.common.ui.widget.MImageView;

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
 * Changing the bound phone from account and security: the old phone's code proves the user, the
 * new phone's code binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class GodBindPhoneActivityTest {

    /**
     * Kept from start() so enterCodes can read the codes the server issued.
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

    /**
     * Opens account settings and waits for the bound phone to show before clicking the phone row.
     */
    private static Activity open() {
        Activity account = Robolectric.buildActivity(GodAccountSettingsActivity.class).setup().get();
        TestApp.waitFor(() -> "13800000004".equals(((TextView) account.findViewById(R.id.tv_sjbd)).getText().toString()));
        account.findViewById(R.id.layout_sjbd).performClick();
        Activity verify = TestApp.next();
        assertTrue(verify instanceof GodBindPhoneActivity);
        return verify;
    }

    /** Types the picture code, asks for the SMS code and enters it; returns it. */
    private String enterCodes(Activity screen, String phone) {
        // The sessionId query parameter of the captcha URL is the key for the server's stored
        // answer.
        String session = Uri.parse(((MImageView) screen.findViewById(R.id.picCode)).getOriginalUrl()).getQueryParameter("sessionId");
        ((EditText) screen.findViewById(R.id.edit_login_pic_code)).setText(TestApp.await(() -> server.state().captcha(session)));
        screen.findViewById(R.id.tv_send_yzm).performClick();
        // The SMS code exists only after the send request reaches the server, so the test waits
        // for it.
        TestApp.waitFor(() -> server.state().smsCode(phone) != null);
        String sms = server.state().smsCode(phone);
        ((EditText) screen.findViewById(R.id.et_code)).setText(sms);
        return sms;
    }

    /** The old phone's code opens the new-phone step; the new phone's code binds it, and it signs in. */
    @Test
    public void changesTheBoundPhone() {
        Activity verify = open();
        EditText phone = verify.findViewById(R.id.et_phone);
        assertEquals("13800000004", phone.getText().toString());
        // The first step fills in the current phone and does not let it be edited.
        assertFalse(phone.isFocusable());
        enterCodes(verify, "13800000004");
        TestApp.waitFor(() -> verify.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        verify.findViewById(R.id.btn_submit).performClick();

        Activity bindNew = TestApp.next();
        assertTrue(bindNew instanceof GodBindNewPhoneActivity);
        // Passing the first step finishes it, so it is gone from the back stack.
        assertTrue(verify.isFinishing());
        ((EditText) bindNew.findViewById(R.id.et_phone)).setText("13900000004");
        enterCodes(bindNew, "13900000004");
        bindNew.findViewById(R.id.btn_submit).performClick();

        Activity done = TestApp.next();
        assertTrue(done instanceof ChangePhoneCompeledActivity);
        done.findViewById(R.id.btn_submit).performClick();
        assertTrue(done.isFinishing());
        // The last sign-in uses the new number with the same password.
        TestApp.signIn("13900000004", "secret123");
    }

    /** A wrong code keeps the user on the step; a phone another account holds is not bound. */
    @Test
    public void refusesWrongCodesAndTakenPhones() {
        Activity verify = open();
        enterCodes(verify, "13800000004");
        ((EditText) verify.findViewById(R.id.et_code)).setText("000000");
        verify.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(() -> "Wrong or expired code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());

        // The second step is built directly, without passing the first, so the taken-phone check
        // is tested on its own.
        Activity bindNew = Robolectric.buildActivity(GodBindNewPhoneActivity.class).setup().get();
        ((EditText) bindNew.findViewById(R.id.et_phone)).setText("13800000001");
        enterCodes(bindNew, "13800000001");
        bindNew.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(() -> "This phone number is bound to another account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bindNew.isFinishing());
    }
}
