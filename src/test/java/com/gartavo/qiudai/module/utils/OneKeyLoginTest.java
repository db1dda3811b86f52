/*
 * Robolectric tests of one-key sign-in against a BackendServer started and stopped around each
 * test. The first test signs up with the SIM number and lands on profile step 1. It then completes
 * the profile through RequestClient, signs out, and signs in again with the same tap, now reaching
 * MainActivity as the same uid. The second test opens the code sign-in from the one-key path and
 * checks that its close button leaves the screen in place when one-key is refused.
 */
package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.data.ImproveDataActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * One-key sign-in with the number of the device's SIM; without one, the code sign-in its page
 * opens can go back to it and, refused, stays.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Proves the SIM's number signs up a new account that goes to profile step 1, and signs in again, the profile done, to the main screen.
    @Test
    public void simNumberSignsUpThenSignsIn() {
        // The page is prepared with this number as the device's SIM number, and the same string is
        // later checked as the account's phone.
        Activity page = TestApp.oneKeyPage("13912340001");
        String oneKey = page.getString(R.string.msg_res_login_one_key_text);
        TestApp.tap(TestApp.shown(page.getWindow().getDecorView(), oneKey));
        // The extra defaults to 0 here, so 1 shows that the extra was sent with step 1 rather than
        // left out.
        assertEquals(1, TestApp.next(ImproveDataActivity.class).getIntent().getIntExtra("improveStep", 0));
        UserBean user = Preferences.getUser();
        assertEquals("13912340001", user.getPhone());
        // The profile's last step, which ImproveDataActivityTest takes through its screens.
        TestApp.call(c -> RequestClient.updateStepFour(user.getUid(), "1,3", c));

        // signOut hands back the one-key page, so the same button text is tapped again.
        page = TestApp.signOut();
        TestApp.tap(TestApp.shown(page.getWindow().getDecorView(), oneKey));
        TestApp.next(MainActivity.class);
        // An equal uid shows that the second tap signed in to the existing account rather than
        // making another.
        assertEquals(user.getUid(), Preferences.getUser().getUid());
    }

    // Proves the close button of a code sign-in opened from the one-key page tries one-key again and, refused, keeps the screen.
    @Test
    public void closeOnCodeSignInReturnsToOneKey() {
        Preferences.saveUserFirstEnter(false);
        // Started with true, the code sign-in shows its close button, which the next lines rely
        // on.
        LoginActivity.start(true, RuntimeEnvironment.getApplication());
        Activity login = TestApp.next();
        View close = login.findViewById(R.id.iv_close_login);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Pending work runs first, so the refusal has happened before the screen is checked: login
        // still running and no new activity started.
        TestApp.idle();
        assertFalse(login.isFinishing());
        assertNull(TestApp.started());
    }
}
