/*
 * Reaches the fans page, index 2, through the openMessages and showPage helpers of
 * MessageFragmentTest. It then checks the row, the follow button, the follow as the backend sees
 * it, and the chat a row tap starts. DemoCache gets the context before the server starts. Counts
 * and follow state are read back through RequestClient calls, so the assertions check the backend
 * and not just the row.
 */
package com.gartavo.qiudai.module.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * My fans on the Messages tab: a new fan is marked until tapped, follow back and its undo, a tap
 * on the row to chat; no fans shows so.
 */
@RunWith(RobolectricTestRunner.class)
public class FansFragmentTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Following a new fan back marks it read, turns the button, reaches the backend; a second tap undoes it.
    @Test
    public void followsAFanBack() {
        View page = MessageFragmentTest.showPage(MessageFragmentTest.openMessages("13800000001"), 2);
        RecyclerView fans = page.findViewById(R.id.rvFans);
        // Account 13800000001 has one fan, Momo, marked new by ivNew.
        TestApp.waitFor(() -> fans.getAdapter().getItemCount() == 1);
        assertEquals("Momo", ((TextView) TestApp.row(fans, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, TestApp.row(fans, 0).findViewById(R.id.ivNew).getVisibility());
        // Tapping the follow button both follows the fan back and clears the new mark.
        TestApp.row(fans, 0).findViewById(R.id.tvAttention).performClick();
        String followed = page.getContext().getString(R.string.user_attentioned);
        TestApp.waitFor(() -> followed.contentEquals(((TextView) TestApp.row(fans, 0).findViewById(R.id.tvAttention)).getText()));
        TestApp.waitFor(() -> TestApp.row(fans, 0).findViewById(R.id.ivNew).getVisibility() == View.GONE);
        // The new-fans count drops to 0 and ifAttition returns "1" for uid 10003, so both the read
        // mark and the follow reached the backend.
        assertEquals("0", TestApp.call(c -> RequestClient.getNewFansCount(c)).getData());
        assertEquals("1", TestApp.call(c -> RequestClient.ifAttition("10003", "user", c)).getData());
        // A second tap unfollows: the button returns to attention_user and ifAttition returns "0".
        TestApp.row(fans, 0).findViewById(R.id.tvAttention).performClick();
        String follow = page.getContext().getString(R.string.attention_user);
        TestApp.waitFor(() -> follow.contentEquals(((TextView) TestApp.row(fans, 0).findViewById(R.id.tvAttention)).getText()));
        assertEquals("0", TestApp.call(c -> RequestClient.ifAttition("10003", "user", c)).getData());
        // A row tap starts a chat whose account is the uid with the wp_ prefix and whose nickname
        // is the fan's name.
        TestApp.row(fans, 0).performClick();
        Intent chat = TestApp.await(TestApp::started);
        assertEquals("wp_10003", chat.getStringExtra("account"));
        assertEquals("Momo", chat.getStringExtra("nickname"));
    }

    // Someone nobody follows sees the empty-fans text.
    @Test
    public void noFansSaysSo() {
        // Account 13800000004 has no fans, so the page shows the empty-fans text.
        View page = MessageFragmentTest.showPage(MessageFragmentTest.openMessages("13800000004"), 2);
        TestApp.waitFor(() -> TestApp.shown(page, page.getContext().getString(R.string.msg_code_empty_fans)) != null);
    }
}
