/*
 * Drives the join-guild flow under Robolectric with the backend server started before each test
 * and stopped after it. The test signs in, opens the Mine tab and waits for the guild row to show
 * the join prompt. It then follows that row's click to ApplyStep4Activity and submits an empty id,
 * an unknown id and a known one in turn. Last, it reads the user centre info back through
 * RequestClient to confirm the application the server stored.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserSocaiatyReviewBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * A God outside any guild joins one from the Mine tab's guild row: the form needs a guild id and
 * sends the application, which then waits for the guild's review.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyStep4ActivityTest {

    @Before
    public void setUp() throws Exception {
        // DemoCache gets the Robolectric application as its context before the server starts and
        // before any screen is built.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Proves the join form refuses an empty or unknown id and sends the application for a known guild. */
    @Test
    public void joinGuildFromMine() {
        TestApp.signIn("13800000003", "secret123");
        Activity main = TestApp.mine();
        TextView guild = main.findViewById(R.id.tv_conference);
        // The row text is filled after an asynchronous load, so the test waits until it shows the
        // join prompt before clicking the row.
        TestApp.waitFor(() -> main.getString(R.string.msg_code_join_union).equals(guild.getText().toString()));
        main.findViewById(R.id.layout_apply_conference).performClick();
        Activity join = TestApp.next(ApplyStep4Activity.class);

        // The empty-id check happens on the device, so its toast can be read at once without
        // waiting.
        join.findViewById(R.id.btn_submit).performClick();
        assertEquals(join.getString(R.string.msg_code_please_enter_guild_id), ShadowToast.getTextOfLatestToast());
        EditText id = join.findViewById(R.id.et_guild_id);
        id.setText("9");
        join.findViewById(R.id.btn_submit).performClick();
        // Id 9 goes to the server, and its error text shows as a toast only after the reply comes
        // back, hence the wait.
        TestApp.waitFor(() -> "No such guild".equals(ShadowToast.getTextOfLatestToast()));
        id.setText("1");
        join.findViewById(R.id.btn_submit).performClick();
        // The screen finishes on success, so waiting for isFinishing makes sure the reply was
        // handled before the toast is read.
        TestApp.waitFor(join::isFinishing);
        assertEquals(join.getString(R.string.msg_code_commit_ok), ShadowToast.getTextOfLatestToast());
        // Reads the profile through the same request client to see what the server kept; the
        // status is compared with the value 1 as read right after sending.
        UserSocaiatyReviewBean sociaty = TestApp.call(RequestClient::getUserCenterInfoV4).getObject(UserCenterInfo.class).getUserSociatyVo();
        assertEquals("Star guild", sociaty.getSociatyName());
        assertEquals(1, sociaty.getSociatyStatus());
    }
}
