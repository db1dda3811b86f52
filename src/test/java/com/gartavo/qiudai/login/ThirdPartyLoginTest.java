package com.gartavo.qiudai.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * QQ and WeChat sign-in from the code sign-in screen: both refuse here, and the user stays on it,
 * signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private Activity login;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        login = TestApp.signInScreen();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Proves the QQ and WeChat icons only say so when their apps are missing.
    @Test
    public void missingAppsAreNamed() {
        login.findViewById(R.id.iv_qq).performClick();
        assertEquals(login.getString(R.string.msg_code_noinstall_qq), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.iv_weixin).performClick();
        assertEquals(login.getString(R.string.msg_code_noinstall_wx), ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.started());
    }

    // Proves a refused QQ sign-in is reported and leaves the user signed out.
    @Test
    public void refusedQQSignInIsReported() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(login.getPackageManager()).installPackage(qq);
        login.findViewById(R.id.iv_qq).performClick();
        TestApp.idle();
        assertEquals("onError: QQ sign-in is not available", ShadowToast.getTextOfLatestToast());
        assertNull(Preferences.getUser());
        assertFalse(login.isFinishing());
    }

    // Proves a WeChat answer goes to the backend, whose refusal is shown.
    @Test
    public void weChatAnswerRefusedByBackend() {
        login.sendBroadcast(new Intent(LoginActivity.ACTION_WEIXIN_LOGIN).putExtra("openid", "o1").putExtra("unionid", "u1")
                .putExtra("access_token", "t1"));
        TestApp.waitFor(() -> "This sign-in is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Preferences.getUser());
        assertNull(TestApp.started());
    }
}
