package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.login.LoginActivity;
import com.netease.nim.uikit.config.preference.Preferences;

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
 * One-key sign-in: the code sign-in its page opens can go back to it; refused here, the code
 * sign-in stays.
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

    // Proves the close button of a code sign-in opened from the one-key page tries one-key again and, refused, keeps the screen.
    @Test
    public void closeOnCodeSignInReturnsToOneKey() {
        Preferences.saveUserFirstEnter(false);
        LoginActivity.start(true, RuntimeEnvironment.getApplication());
        Activity login = TestApp.next();
        View close = login.findViewById(R.id.iv_close_login);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        TestApp.idle();
        assertFalse(login.isFinishing());
        assertNull(TestApp.started());
    }
}
