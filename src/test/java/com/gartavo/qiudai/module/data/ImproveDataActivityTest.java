/*
 * Follows profile completion for a phone number without an account and checks what reaches the
 * backend. The test requests an SMS code, reads it from the server's state and signs in. It then
 * steps through avatar, name, two pass-through steps and the game grid to MainActivity, and reads
 * the saved profile back with the new user's token. A second test builds the activity directly at
 * step 2 to check back navigation. The server field exists so the SMS code can be read from its
 * state.
 */
package com.gartavo.qiudai.module.data;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.data.bean.ImproveDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Completing the profile after a first sign-in: name, then the games the user plays.
 */
@RunWith(RobolectricTestRunner.class)
public class ImproveDataActivityTest {

    /**
     * A number with no account, so signing in with it leads to profile completion.
     */
    private static final String NEW_PHONE = "13912345678";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        // Clears the login-code time held in DemoCache so it does not carry into the next test.
        DemoCache.setTimeForLoginValideCode(0);
        BackendServer.stop();
    }

    // Proves a new user's first sign-in leads through avatar, name (none with a blocked word) and games, which the backend keeps, to the main screen.
    @Test
    public void newUserCompletesProfile() throws Exception {
        Activity code = TestApp.requestSmsCode(TestApp.signInScreen(), server, NEW_PHONE);
        ((EditText) code.findViewById(R.id.et_code)).setText(server.state().smsCode(NEW_PHONE));
        code.findViewById(R.id.btn_login).performClick();
        Activity improve = TestApp.next();
        assertEquals(ImproveDataActivity.class, improve.getClass());
        // Tapping the avatar starts a picker activity, whose result the test delivers by hand
        // below.
        TestApp.<View>await(() -> improve.findViewById(R.id.ivDataAvatar)).performClick();
        File picture = new File(improve.getCacheDir(), "avatar.jpg");
        // Any small file will do; the test checks where the avatar ends up, not the image.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Answers the picker intent with RESULT_OK and the file's path under "file_path".
        shadowOf(improve).receiveResult(TestApp.started(), Activity.RESULT_OK, new Intent().putExtra("file_path", picture.getPath()));
        // The avatar counts as uploaded once its stored URL contains "/files/".
        TestApp.waitFor(() -> ImproveDataUtil.getInstance().getImproveDataBean().getAvatar().contains("/files/"));
        EditText name = improve.findViewById(R.id.appCompatEditText);
        // A blank name is refused with the name-hint toast.
        name.setText(" ");
        improve.findViewById(R.id.btnOneNext).performClick();
        assertEquals(improve.getString(R.string.msg_res_data_name_hint), ShadowToast.getTextOfLatestToast());
        // This name holds a blocked word, so the sensitive-word toast shows and the step does not
        // advance.
        name.setText("Lin Gambling");
        improve.findViewById(R.id.btnOneNext).performClick();
        assertEquals(improve.getString(R.string.msg_code_nick_have_sensitive_word), ShadowToast.getTextOfLatestToast());
        name.setText("Lin");
        improve.findViewById(R.id.btnOneNext).performClick();
        // Steps two and three need no input, so their next buttons are pressed as soon as they
        // appear.
        TestApp.<View>await(() -> improve.findViewById(R.id.btnTwoNext)).performClick();
        TestApp.<View>await(() -> improve.findViewById(R.id.btnThreeNext)).performClick();
        RecyclerView games = TestApp.await(() -> improve.findViewById(R.id.rvDataGame));
        // The game grid is used only once all four cells are laid out.
        TestApp.waitFor(() -> games.getChildCount() == 4);
        games.getChildAt(0).performClick();
        // With only the first game picked, next is refused with the step-four tip.
        improve.findViewById(R.id.btnFourNext).performClick();
        assertEquals(improve.getString(R.string.msg_res_data_step4_check_tip), ShadowToast.getTextOfLatestToast());
        // Adding cell 2 lets the step through. Cells 0 and 2 come back from the backend as play
        // types "1" and "3".
        games.getChildAt(2).performClick();
        improve.findViewById(R.id.btnFourNext).performClick();
        Activity main = TestApp.next();
        assertTrue(main instanceof MainActivity);
        // The main screen is asked to show the recommendation on arrival.
        assertTrue(main.getIntent().getBooleanExtra("isShowRecommend", false));
        UserBean user = Preferences.getUser();
        ImproveDataBean saved = TestApp.call(c -> RequestClient.getAllDataInfo(user.getUid(), user.getAccessToken(), c))
                .getObject(ImproveDataBean.class);
        assertEquals("Lin", saved.getNickName());
        assertEquals(ImproveDataUtil.getInstance().getImproveDataBean().getAvatar(), saved.getAvatar());
        assertEquals(Arrays.asList("1", "3"), saved.getPlayType());
    }

    // Proves a flow resumed at step 2 hides its back arrow and back neither closes it nor shows step 1.
    @Test
    public void resumedFlowKeepsItsFirstStep() {
        // Built directly with improveStep 2, as a flow resumed after step 1.
        Activity improve = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), ImproveDataActivity.class)
                .putExtra("improveStep", 2));
        assertEquals(View.INVISIBLE, improve.findViewById(R.id.ivTwoBack).getVisibility());
        improve.onBackPressed();
        // Lets posted work run before the state is checked.
        TestApp.idle();
        assertFalse(improve.isFinishing());
        // Step two's next button is still present, so back did not move to step one.
        assertNotNull(improve.findViewById(R.id.btnTwoNext));
    }
}
