/*
 * Reaches LoginByPwdActivity the way a user does, through the tvPassword link on the code sign-in
 * screen. It then checks a good sign-in, three refusals and the link back. setUp starts the server
 * and opens both screens in order, keeping them in fields the tests share, and tearDown stops the
 * server.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign-in with phone number and password, opened from the code sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginByPwdActivityTest {

    /**
     * The code sign-in screen, kept so tests can check that it finishes once the password screen
     * opens.
     */
    private Activity login;
    private Activity byPwd;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        login = TestApp.signInScreen();
        login.findViewById(R.id.tvPassword).performClick();
        // TestApp.next yields the activity the click started, and the tests assert its type.
        byPwd = TestApp.next();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Proves a seeded user signs in with the password and reaches the main screen.
    @Test
    public void passwordSignInOpensMainScreen() {
        assertTrue(byPwd instanceof LoginByPwdActivity);
        // Opening the password screen finishes the code sign-in screen, so the two screens never
        // stack.
        assertTrue(login.isFinishing());
        ((EditText) byPwd.findViewById(R.id.edit_login_account)).setText("13800000003");
        ((EditText) byPwd.findViewById(R.id.edit_login_password)).setText("secret123");
        byPwd.findViewById(R.id.btn_login).performClick();
        assertTrue(TestApp.next() instanceof MainActivity);
        assertTrue(byPwd.isFinishing());
        // The stored user after sign-in is uid 10003, the seeded account behind 13800000003.
        assertEquals("10003", Preferences.getUser().getUid());
    }

    // Proves a bad number, an empty password and a wrong password are refused.
    @Test
    public void badInputIsRefused() {
        EditText phone = byPwd.findViewById(R.id.edit_login_account);
        EditText password = byPwd.findViewById(R.id.edit_login_password);
        // Ten digits is one short of the eleven-digit numbers used elsewhere, and the phone check
        // refuses it before the password is looked at.
        phone.setText("1380000000");
        byPwd.findViewById(R.id.btn_login).performClick();
        assertEquals(byPwd.getString(R.string.msg_code_phone_number_valid_c), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000003");
        byPwd.findViewById(R.id.btn_login).performClick();
        // A valid number with an empty password gets the empty-password hint, which shows that the
        // number check runs first.
        assertEquals(byPwd.getString(R.string.msg_res_account_password_empty_hint), ShadowToast.getTextOfLatestToast());
        password.setText("secret124");
        byPwd.findViewById(R.id.btn_login).performClick();
        // Only the wrong password gets past the local checks. Its refusal is a literal text, not a
        // resource string, and it arrives later, hence the wait.
        TestApp.waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Preferences.getUser());
        // A refused sign-in leaves no stored user and starts no screen.
        assertNull(TestApp.started());
    }

    // Proves the code sign-in link leads back to the code sign-in screen.
    @Test
    public void codeLinkReturnsToCodeSignIn() {
        byPwd.findViewById(R.id.tvCodeLogin).performClick();
        assertTrue(TestApp.next() instanceof LoginActivity);
        assertTrue(byPwd.isFinishing());
    }
}
