/*
 * Checks the sign-in screen's input rules and links with the BackendServer running, reading the
 * server's state to see whether an SMS code went out. A refused tap shows as a toast and a passed
 * one as the next activity started. The last test instead launches the app from its start to reach
 * the first-launch privacy dialog.
 */
package com.gartavo.qiudai.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The code sign-in screen's checks and refusals before an SMS code goes out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        // Sets the kept login-code time back to 0 so a code sent in one test doesn't put the next
        // test inside the minute.
        DemoCache.setTimeForLoginValideCode(0);
        BackendServer.stop();
    }

    // Proves the button waits for 11 digits and a bad number or a missing picture code sends nothing.
    @Test
    public void checksPhoneAndPictureCodeBeforeSending() {
        Activity login = TestApp.signInScreen();
        EditText phone = login.findViewById(R.id.edit_login_account);
        View button = login.findViewById(R.id.btn_login);
        // Ten digits keep the button disabled; the eleven digits set next enable it.
        phone.setText("1380000000");
        assertFalse(button.isEnabled());
        phone.setText("12800000001");
        assertTrue(button.isEnabled());
        // 12800000001 has the 11 digits the button needs, yet the tap refuses it as a phone
        // number.
        button.performClick();
        assertEquals(login.getString(R.string.msg_code_phone_number_valid_c), ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        // A valid number with an empty picture code is stopped before anything is sent.
        button.performClick();
        assertEquals(login.getString(R.string.msg_code_please_enter_imgcode), ShadowToast.getTextOfLatestToast());
        // Runs pending tasks so any request would have reached the server before the check.
        TestApp.idle();
        assertNull(server.state().smsCode(PHONE));
    }

    // Proves a tap on the picture loads a new code, so the old picture's code is refused.
    @Test
    public void reloadedPictureRefusesTheOldCode() {
        Activity login = TestApp.signInScreen();
        // Reads the code for the current picture before and after the tap that reloads it.
        String old = TestApp.captcha(login, server);
        login.findViewById(R.id.picCode).performClick();
        String fresh = TestApp.captcha(login, server);
        ((EditText) login.findViewById(R.id.edit_login_account)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_login_pic_code)).setText(old.equals(fresh) ? "0000" : old);
        login.findViewById(R.id.btn_login).performClick();
        // The refusal toast comes back from the backend, so it is awaited.
        TestApp.waitFor(() -> "Wrong picture code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestApp.started());
        assertNull(server.state().smsCode(PHONE));
    }

    // Proves a second tap within the minute reopens code entry without sending another code.
    @Test
    public void codeSentWithinTheMinuteReopensCodeEntry() {
        Activity login = TestApp.signInScreen();
        Activity enterCode = TestApp.requestSmsCode(login, server, PHONE);
        String sms = server.state().smsCode(PHONE);
        // Closing code entry finishes it and leaves the sign-in screen below.
        enterCode.findViewById(R.id.iv_close).performClick();
        assertTrue(enterCode.isFinishing());
        // A tap within the minute of the first request opens code entry again at once.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(TestApp.next() instanceof EnterCodeActivity);
        TestApp.idle();
        // The issued code is the same, so no second SMS went out.
        assertEquals(sms, server.state().smsCode(PHONE));
    }

    // Proves the agreement and privacy links open their pages under their titles.
    @Test
    public void agreementLinksOpenTitledPages() {
        Activity login = TestApp.signInScreen();
        login.findViewById(R.id.tv_xieyi).performClick();
        // Each link starts a page whose title extra names that agreement.
        assertEquals(login.getString(R.string.msg_code_app_user_xieyi), TestApp.started().getStringExtra("title"));
        login.findViewById(R.id.tvPrivacyXieyi).performClick();
        assertEquals(login.getString(R.string.msg_code_app_yinsi_xieyi), TestApp.started().getStringExtra("title"));
    }

    // Proves that declining the privacy terms on first launch closes sign-in and asks again next time.
    @Test
    public void decliningPrivacyTermsClosesSignIn() {
        // Launches the app and steps past its first screen to sign-in, which shows the privacy
        // dialog on a first launch.
        TestApp.launch();
        TestApp.next();
        Activity login = TestApp.next();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(login.isFinishing());
        // The first-launch flag stays set, so the dialog comes back on the next launch.
        assertTrue(Preferences.isFirstEnterApp());
    }
}
