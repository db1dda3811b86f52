/*
 * Signs in a seeded account, builds SetPwdActivity directly and confirms two entries, first
 * unequal and then equal. The screen must stay open on the mismatch and finish on success. Signing
 * in with the new password afterwards checks that the backend kept it. Server start and sign-in
 * happen in setUp, and the server stops in tearDown.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;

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

/**
 * Setting a first login password (account and security opens it for a user without one; every
 * seeded user has one, so the screen is started directly).
 */
@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000004", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Two equal entries with letters and digits become the password; unequal ones are refused. */
    @Test
    public void setsAPassword() {
        Activity set = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        EditText password = set.findViewById(R.id.edit_login_password);
        EditText again = set.findViewById(R.id.edit_login_password2);
        password.setText("first1pass");
        // "first1pas" drops the last letter of "first1pass", so the entries differ by one
        // character.
        again.setText("first1pas");
        set.findViewById(R.id.btnConfirm).performClick();
        assertEquals(set.getString(R.string.msg_res_account_password_empty_hint3), ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        // Only the repeat changes; the first field keeps "first1pass" from before.
        again.setText("first1pass");
        set.findViewById(R.id.btnConfirm).performClick();
        // Success comes later: the screen finishes once the request completes, and only then is
        // the success toast read.
        TestApp.waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.msg_res_account_password_set_success), ShadowToast.getTextOfLatestToast());
        // Signing in again with the new password shows that the password was stored.
        TestApp.signIn("13800000004", "first1pass");
    }
}
