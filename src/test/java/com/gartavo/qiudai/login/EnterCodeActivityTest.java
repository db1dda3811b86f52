/*
 * Each test starts on the code entry screen, reached by asking the BackendServer for an SMS code
 * for PHONE from the sign-in screen. The server's state is then read to learn the code it issued.
 * Refusals are checked through toasts and the signed-out state, and the resend timer by advancing
 * the main looper's clock.
 */
package com.gartavo.qiudai.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SMS code page: codes it refuses, and a new code only once the minute is over.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterCodeActivityTest {

    private static final String PHONE = "13800000002";

    private BackendServer server;
    private Activity enterCode;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        enterCode = TestApp.requestSmsCode(TestApp.signInScreen(), server, PHONE);
    }

    @After
    public void tearDown() {
        // Sets the kept login-code time back to 0 so the minute begun in setUp doesn't carry into
        // the next test.
        DemoCache.setTimeForLoginValideCode(0);
        BackendServer.stop();
    }

    // Proves an empty or wrong SMS code keeps the user on the page, signed out.
    @Test
    public void wrongCodeIsRefused() {
        enterCode.findViewById(R.id.btn_login).performClick();
        assertEquals(enterCode.getString(R.string.msg_code_empty_code), ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the issued one: if the server issued 111111 the field
        // gets 222222, otherwise it gets 111111.
        String sms = server.state().smsCode(PHONE);
        ((EditText) enterCode.findViewById(R.id.et_code)).setText(sms.equals("111111") ? "222222" : "111111");
        enterCode.findViewById(R.id.btn_login).performClick();
        // The refusal comes from the backend, so the toast is awaited rather than read at once.
        TestApp.waitFor(() -> "Wrong or expired code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(enterCode.isFinishing());
        assertNull(Preferences.getUser());
        // No next screen was started.
        assertNull(TestApp.started());
    }

    // Proves the resend label counts down and only a tap after the minute sends a new code.
    @Test
    public void resendWaitsOutTheMinute() {
        TextView resend = enterCode.findViewById(R.id.tv_send_yzm);
        String first = server.state().smsCode(PHONE);
        // Runs posted tasks so the countdown has written its label.
        TestApp.idle();
        assertTrue(resend.getText().toString().endsWith(enterCode.getString(R.string.msg_code_after_second_resend)));
        resend.performClick();
        TestApp.idle();
        // A tap during the countdown leaves the issued code unchanged, so no new SMS went out.
        assertEquals(first, server.state().smsCode(PHONE));
        // Moves the main looper's clock a full minute so the countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(enterCode.getString(R.string.send_yzm), resend.getText().toString());
        resend.performClick();
        TestApp.waitFor(() -> !first.equals(server.state().smsCode(PHONE)));
        TestApp.waitFor(() -> enterCode.getString(R.string.msg_code_login_code_sended).equals(ShadowToast.getTextOfLatestToast()));
        // Once the new code is sent the label counts down again.
        assertNotEquals(enterCode.getString(R.string.send_yzm), resend.getText().toString());
    }
}
