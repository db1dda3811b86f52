/*
 * Signs in against the BackendServer and drives each screen of the apply flow on its own, building
 * from intents the step activities that nothing in the app opens. A picture step is fed by
 * returning a result with a temporary file path to the activity that asked for it. The test then
 * waits on the image view until the upload has given it a URL. What the backend saved is read back
 * through RequestClient.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying to become a God: the Mine tab opens the web apply page, whose apply call sends a user
 * without a certificate to certification; the steps after it (type, skill picture, nickname)
 * submit the application for review.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyGodTest {

    @Before
    public void setUp() throws Exception {
        // The UI kit's cache needs the application context before sign-in and the step screens.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Reads a text view's current text by id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Proves the Mine tab's apply item opens the apply page, whose call leads an uncertified user to certification. */
    @Test
    public void applyPageSendsUncertifiedUserToCertification() throws Exception {
        UserBean me = TestApp.signIn("13800000001", "secret123");
        TestApp.call(c -> RequestClient.getCouponAmount(me.getUid(), me.getAccessToken(), c));
        // Taps the Mine tab item shown with that icon and returns the activity it opens.
        Activity page = TestApp.openFromMine(R.mipmap.icon_peiwan);
        assertTrue(page instanceof H5CommonActivity);
        assertEquals(StaticData.applyGodUrl, page.getIntent().getStringExtra("url"));
        // Robolectric's WebView shadow hands back the object the page registered for its scripts
        // under that name.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getJavascriptInterface("QiudaiBridgeNative");
        // The bridge's class is reached by reflection, so send is looked up by name and made
        // accessible before it is invoked.
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // Calls send as the page's script would, with the action applyGod and empty arguments.
        send.invoke(bridge, "applyGod", "", "");
        // The signed-in user has no certificate, so the next activity started is certification.
        assertEquals(AuthenticationActivity.class.getName(), TestApp.await(TestApp::started).getComponent().getClassName());
    }

    /** Proves the real-name step (nothing opens it yet) checks the name, takes the ID photos, then certifies and opens the type step. */
    @Test
    public void realNameStepCertifiesThenOpensTypeStep() throws Exception {
        TestApp.signIn("13800000001", "secret123");
        Activity step = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), ApplyGodV3Step1Activity.class));
        ((EditText) step.findViewById(R.id.et_real_name)).setText("Xiaoyu");
        step.findViewById(R.id.btn_submit).performClick();
        // Xiaoyu is refused as a real name.
        assertEquals(step.getString(R.string.msg_code_wrong_realname), ShadowToast.getTextOfLatestToast());
        ((EditText) step.findViewById(R.id.et_real_name)).setText("\u5f20\u5c0f\u96e8");
        ((EditText) step.findViewById(R.id.et_idcard)).setText("440300199805010020");
        // Each ID side's tap starts a picker, and the step then gets a temporary file back.
        for (int side : new int[]{R.id.iv_card_font, R.id.iv_card_back}) {
            step.findViewById(side).performClick();
            // Answers the intent the tap started, as the picker would, with RESULT_OK and the file
            // path.
            shadowOf(step).receiveResult(TestApp.started(), Activity.RESULT_OK,
                    new Intent().putExtra("file_path", File.createTempFile("card", ".png").getPath()));
            MImageView card = step.findViewById(side);
            // A URL containing /files/ shows the picture was uploaded to the server, not only
            // shown from the local file.
            TestApp.waitFor(() -> card.getOriginalUrl() != null && card.getOriginalUrl().contains("/files/"));
        }
        step.findViewById(R.id.btn_submit).performClick();
        // Certification succeeds and starts the type step, carrying the entered ID number in its
        // data extra.
        Intent next = TestApp.await(TestApp::started);
        assertEquals(ApplyGodV3Step2aActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("440300199805010020", ((GodApplyInfoBean) next.getSerializableExtra("data")).getCertNo());
    }

    /** Proves the older profile step (nothing opens it) loads the profile, needs a QQ number, then saves it and goes on. */
    @Test
    public void olderProfileStepNeedsQqThenSaves() {
        UserBean god = TestApp.signIn("13800000002", "secret123");
        Activity step = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), ApplyGodV2Step1Activity.class));
        // The form fills from the profile loaded for the signed-in user, so the test waits for it
        // before submitting.
        TestApp.waitFor(() -> "Ajie".equals(text(step, R.id.et_nickname)));
        step.findViewById(R.id.btn_submit).performClick();
        // Without a QQ number the step stops with this toast.
        assertEquals(step.getString(R.string.msg_code_enter_qq), ShadowToast.getTextOfLatestToast());
        ((EditText) step.findViewById(R.id.et_qq)).setText("12345");
        step.findViewById(R.id.btn_submit).performClick();
        assertEquals(ApplyGodV2Step2Activity.class.getName(), TestApp.await(TestApp::started).getComponent().getClassName());
        // Reads the profile back from the backend to confirm the QQ number was saved.
        assertEquals("12345", TestApp.call(c -> RequestClient.getUserCategory(god.getUid(), god.getAccessToken(), false, c))
                .getObject(UserInfoDetail.class).getQq());
    }

    /** Proves the old settle-in step (nothing opens it) needs an avatar, then saves the profile and goes on. */
    @Test
    public void oldSettleInStepNeedsAvatarThenSaves() throws Exception {
        TestApp.signIn("13800000002", "secret123");
        Activity step = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), ApplyStep1Activity.class));
        TestApp.waitFor(() -> "Ajie".equals(text(step, R.id.et_nickname)));
        step.findViewById(R.id.btn_submit).performClick();
        // With no avatar the step stops with this toast before anything is saved.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        step.findViewById(R.id.iv_user_icon).performClick();
        // Returns a temporary file as the picked avatar; the wait below lasts until the image view
        // holds a URL.
        shadowOf(step).receiveResult(TestApp.started(), Activity.RESULT_OK,
                new Intent().putExtra("file_path", File.createTempFile("avatar", ".png").getPath()));
        MImageView avatar = step.findViewById(R.id.iv_user_icon);
        TestApp.waitFor(() -> avatar.getOriginalUrl() != null);
        ((EditText) step.findViewById(R.id.et_qq)).setText("12345");
        step.findViewById(R.id.btn_submit).performClick();
        assertEquals(ApplyStep2Activity.class.getName(), TestApp.await(TestApp::started).getComponent().getClassName());
    }

    /** Proves the type, skill picture and nickname steps each need their input and end in an application under review. */
    @Test
    public void stepsSubmitApplicationForReview() throws Exception {
        TestApp.signIn("13800000001", "secret123");
        // The current application is fetched from the backend and passed to the type step as its
        // data extra.
        GodApplyInfoBean info = TestApp.call(RequestClient::getGodApplyInfo).getObject(GodApplyInfoBean.class);
        Activity type = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), ApplyGodV3Step2aActivity.class).putExtra("data", info));
        RecyclerView entertain = type.findViewById(R.id.rvEntertain);
        // The entertainment list is filled from the backend, and two rows are expected before the
        // first is tapped.
        TestApp.waitFor(() -> entertain.getAdapter().getItemCount() == 2);
        TestApp.row(entertain, 0).performClick();

        Activity skill = TestApp.next();
        assertTrue(skill instanceof ApplyGodV3Step2bActivity);
        // The skill step shows the explanation for the type picked.
        assertEquals("Company and a talk", text(skill, R.id.tv_explain));
        skill.findViewById(R.id.btn_next).performClick();
        // Next is refused until a skill picture is uploaded.
        assertEquals(skill.getString(R.string.msg_code_please_upload_skill_pic), ShadowToast.getTextOfLatestToast());
        skill.findViewById(R.id.iv_skill_pic).performClick();
        shadowOf(skill).receiveResult(TestApp.started(), Activity.RESULT_OK, new Intent().putExtra("file_path", File.createTempFile("skill", ".png").getPath()));
        MImageView shown = skill.findViewById(R.id.iv_skill_pic);
        TestApp.waitFor(() -> shown.getOriginalUrl() != null);
        skill.findViewById(R.id.btn_next).performClick();

        Activity name = TestApp.next();
        name.findViewById(R.id.btn_next).performClick();
        // The nickname step refuses Next without a nickname.
        assertEquals(name.getString(R.string.msg_code_enter_nick), ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_nickname)).setText("Singer Xiaoyu");
        name.findViewById(R.id.btn_next).performClick();

        Activity submit = TestApp.next();
        // The last screen shows the nickname entered on the step before.
        assertEquals("Singer Xiaoyu", text(submit, R.id.tv_nickname));
        submit.findViewById(R.id.btn_submit).performClick();
        // Submitting finishes the screen once the backend accepts it.
        TestApp.waitFor(submit::isFinishing);
        assertEquals(submit.getString(R.string.msg_code_apply_god_success), ShadowToast.getTextOfLatestToast());
        // The status read back from the backend after the submission is 1.
        assertEquals(1, TestApp.call(RequestClient::getGodApplyInfo).getObject(GodApplyInfoBean.class).getStatus());
    }
}
