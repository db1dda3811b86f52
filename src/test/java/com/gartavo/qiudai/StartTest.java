/*
 * Drives a fresh app from its launcher through phone sign-in to the main screen, against a backend
 * server started before each test and stopped after it. The test reads both the picture code and
 * the SMS code out of the server's state, so everything it types was issued by the server itself.
 * Each screen is reached with TestApp.next, which runs the main looper until the previous screen
 * starts the next activity and then builds that activity. The closing loop checks that each tab
 * click leaves the matching fragment visible.
 */
package com.gartavo.qiudai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartavo.qiudai.login.EnterCodeActivity;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.fragment.ChatRoomHomeFragment;
import com.gartavo.qiudai.main.fragment.MineFragment;
import com.gartavo.qiudai.module.ad.AdActivity;
import com.gartavo.qiudai.module.home.HomeFragmentV3;
import com.gartavo.qiudai.module.message.MessageFragment;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import standin.backend.BackendServer;

/**
 * The start of the app as a new user meets it: the launcher, sign-in with a phone number, its
 * picture code and the SMS code the backend sent, then the main screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Typed on the sign-in screen and then used as the key for the server's smsCode lookup, so
     * both uses must name the same phone.
     */
    private static final String PHONE = "13800000001";

    /**
     * Holds the instance start returned; the test asks its state for the codes the app was shown.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void signInWithSmsCodeOpensMainScreen() {
        Activity launcher = TestApp.launch();
        // The manifest's launcher intent opens the ad screen first.
        assertTrue(launcher instanceof AdActivity);
        // A new user passes the main screen on the way to sign-in.
        assertTrue(TestApp.next() instanceof MainActivity);
        Activity login = TestApp.next();
        assertTrue(login instanceof LoginActivity);
        // The latest dialog must be dismissed through its OK button before typing;
        // TestApp.signInScreen does the same step and describes it as agreeing to the privacy
        // terms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        ((EditText) login.findViewById(R.id.edit_login_account)).setText(PHONE);
        // The picture code, read off the picture the screen loaded for its session.
        String session = Uri.parse(((MImageView) login.findViewById(R.id.picCode)).getOriginalUrl()).getQueryParameter("sessionId");
        ((EditText) login.findViewById(R.id.edit_login_pic_code)).setText(TestApp.await(() -> server.state().captcha(session)));
        // Clicking sends the phone and the picture code, and the app then starts the code-entry
        // screen that next() waits for.
        login.findViewById(R.id.btn_login).performClick();

        Activity enterCode = TestApp.next();
        assertTrue(enterCode instanceof EnterCodeActivity);
        // The SMS code, as a gateway would carry it from the backend to the phone.
        String sms = server.state().smsCode(PHONE);
        // Read only after the code-entry screen opened, when the request has been answered; null
        // here means no code was recorded for PHONE.
        assertNotNull(sms);
        ((EditText) enterCode.findViewById(R.id.et_code)).setText(sms);
        enterCode.findViewById(R.id.btn_login).performClick();

        Activity main = TestApp.next();
        assertTrue(main instanceof MainActivity);
        // The main screen has to stay open this time, unlike the earlier pass that went straight
        // on to sign-in.
        assertFalse(main.isFinishing());
        // tabs and pages are parallel arrays: clicking tab i must show page i, e.g. index 3 clicks
        // tvTabMine and expects a visible MineFragment.
        int[] tabs = {R.id.tvTabHome, R.id.tvTabChatRoom, R.id.tvTabMessage, R.id.tvTabMine};
        Class<?>[] pages = {HomeFragmentV3.class, ChatRoomHomeFragment.class, MessageFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            assertTrue(tab.isShown());
            tab.performClick();
            // One idle step runs the pending fragment transaction before the check.
            TestApp.idle();
            assertTrue(shows((FragmentActivity) main, pages[i]));
        }
    }

    /**
     * True only if some fragment in the support manager is an instance of page and is also
     * visible; a page that was added but hidden, or no match at all, gives false.
     */
    private static boolean shows(FragmentActivity activity, Class<?> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

}
