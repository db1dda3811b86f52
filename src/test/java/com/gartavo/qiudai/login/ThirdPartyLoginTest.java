/*
 * Runs the QQ and WeChat sign-in paths against the BackendServer. QQ is made present by
 * registering its package with Robolectric's package manager. WeChat's answer is posted to the app
 * through MMessageActV2, the way the WeChat SDK delivers it, so the app's WXEntryActivity receives
 * it. Each test then follows the activities started in turn and checks the user stored in
 * Preferences.
 */
package com.gartavo.qiudai.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.data.ImproveDataActivity;
import com.gartavo.qiudai.module.login.ThirdLoginActivity;
import com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity;
import com.gartavo.qiudai.wxapi.WXEntryActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QQ and WeChat sign-in: QQ with this device's QQ account, WeChat through the answer WeChat hands
 * the app's entry screen; the backend takes only what their sign-in services issued.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Registers a package under QQ's name so the app finds QQ installed; the tests that need QQ
     * missing don't call this.
     */
    private static void installQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    // Proves the QQ and WeChat icons only say so when their apps are missing.
    @Test
    public void missingAppsAreNamed() {
        Activity login = TestApp.signInScreen();
        login.findViewById(R.id.iv_qq).performClick();
        // Nothing is installed, so each icon only shows its not-installed toast and starts
        // nothing.
        assertEquals(login.getString(R.string.msg_code_noinstall_qq), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.iv_weixin).performClick();
        assertEquals(login.getString(R.string.msg_code_noinstall_wx), ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.started());
    }

    // Proves a QQ sign-in QQ refuses (no QQ account on this device) is reported and leaves the user signed out.
    @Test
    public void refusedQQSignInIsReported() {
        Activity login = TestApp.signInScreen();
        installQQ();
        login.findViewById(R.id.iv_qq).performClick();
        // String.valueOf turns a missing toast into "null", so the check can't throw while it
        // waits.
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("onError: "));
        assertNull(Preferences.getUser());
        assertFalse(login.isFinishing());
    }

    // Proves QQ from the one-key page signs up this device's QQ account, which binds a phone and goes to profile step 1, and signs in again, the profile done, to the main screen.
    @Test
    public void qqSignsUpThenSignsIn() {
        Application app = RuntimeEnvironment.getApplication();
        installQQ();
        // Gives the device a fixed ANDROID_ID before the QQ flow, the same one for both sign-ins
        // in this test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        TestApp.oneKeyPage("13912340002").findViewById(R.id.ivLoginQQ).performClick();
        // The QQ icon goes through ThirdLoginActivity, and a new account is then sent to bind a
        // phone.
        TestApp.next(ThirdLoginActivity.class);
        Activity bind = TestApp.next(LoginBindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13912340002");
        ((EditText) bind.findViewById(R.id.edit_login_pic_code)).setText(TestApp.captcha(bind, server));
        bind.findViewById(R.id.tv_send_yzm).performClick();
        ((EditText) bind.findViewById(R.id.et_code)).setText(TestApp.await(() -> server.state().smsCode("13912340002")));
        bind.findViewById(R.id.btn_submit).performClick();
        // A newly bound account lands on profile step 1.
        assertEquals(1, TestApp.next(ImproveDataActivity.class).getIntent().getIntExtra("improveStep", 0));
        UserBean user = Preferences.getUser();
        // The profile's last step, which ImproveDataActivityTest takes through its screens.
        TestApp.call(c -> RequestClient.updateStepFour(user.getUid(), "1,3", c));

        // signOut returns to the one-key page, where the same QQ account signs in again.
        TestApp.signOut().findViewById(R.id.ivLoginQQ).performClick();
        TestApp.next(ThirdLoginActivity.class);
        // With the profile done the second sign-in goes to MainActivity, and the stored uid is the
        // one signed up.
        TestApp.next(MainActivity.class);
        assertEquals(user.getUid(), Preferences.getUser().getUid());
    }

    /** Hands the app's entry screen a sign-in answer the way WeChat sends it. */
    private static void answerAsWeChat(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "carjob_wx_login";
        Bundle bundle = new Bundle();
        // The answer's fields go into the bundle as the SDK's own response type writes them.
        resp.toBundle(bundle);
        // Marks the bundle with the SDK's message token.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content carries the app's WeChat app id taken from LoginActivity.
        args.content = "weixin://sendresp?appid=" + LoginActivity.mWXAppid;
        args.bundle = bundle;
        // The test fails here if send reports the answer was not delivered.
        assertTrue(MMessageActV2.send(app, args));
    }

    // Proves WeChat's answer to the entry screen signs in through the sign-in screen's chain: a cancel does nothing, a consent signs up the WeChat account, which goes to bind a phone.
    @Test
    public void weChatAnswerSignsIn() {
        Activity login = TestApp.signInScreen();
        // A cancel reaches WXEntryActivity, which finishes without starting anything.
        answerAsWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        Activity entry = TestApp.next(WXEntryActivity.class);
        // Runs pending tasks so the entry screen has handled the answer.
        TestApp.idle();
        assertTrue(entry.isFinishing());
        assertNull(TestApp.started());

        // A consent with a code the server issued for lin signs up a new account.
        answerAsWeChat(BaseResp.ErrCode.ERR_OK, server.state().weChatCode("lin"));
        TestApp.next(WXEntryActivity.class);
        Intent bind = TestApp.next(LoginBindPhoneActivity.class).getIntent();
        // The user handed to the bind screen is new, and the sign-in screen has finished.
        assertTrue(((UserBean) bind.getSerializableExtra("mUserBean")).isNew());
        assertTrue(login.isFinishing());
    }

    // Proves the backend refuses a WeChat answer whose token WeChat did not issue, and the refusal is shown.
    @Test
    public void weChatAnswerRefusedByBackend() {
        Activity login = TestApp.signInScreen();
        // Skips WeChat and hands the sign-in screen's receiver values WeChat never issued.
        login.sendBroadcast(new Intent(LoginActivity.ACTION_WEIXIN_LOGIN).putExtra("openid", "o1").putExtra("unionid", "u1")
                .putExtra("access_token", "t1"));
        // The backend's refusal comes back as this toast; no user is stored and nothing starts.
        TestApp.waitFor(() -> "This sign-in could not be verified".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Preferences.getUser());
        assertNull(TestApp.started());
    }
}
