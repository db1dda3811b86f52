/*
 * Signs in, builds MainActivity, checks that RedPacketActivity starts first, then taps the third
 * card of rvPlayFast to reach VoiceMatchingResultActivity. Like follows the shown user and moves
 * to the next one. Each follow is confirmed through RequestClient.myFocusedIds against the running
 * server. Say hello finishes the screen and starts P2PMessageActivity for the current user.
 */
package com.gartavo.qiudai.module.matching;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The heart match of the home tab's third card: the matched users one at a time, liked (followed)
 * or greeted.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMatchingResultActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Shows the users not yet followed; like follows one and shows the next (the last one too), hello greets and opens the chat.
    @Test
    public void likeFollowsAndHelloOpensTheChat() {
        TestApp.signIn("13800000004", "secret123");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first screen started after setup is RedPacketActivity, and it is checked before the
        // card click.
        assertTrue(TestApp.next() instanceof RedPacketActivity);
        // Position 2 is the third card, the one that opens the heart match.
        TestApp.row((RecyclerView) main.findViewById(R.id.rvPlayFast), 2).performClick();
        Activity match = TestApp.next();
        assertTrue(match instanceof VoiceMatchingResultActivity);
        TextView name = match.findViewById(R.id.tvNickname);
        // tvCount shows 2, the number of matched users, and Xiaoyu is shown first.
        assertEquals("2", ((TextView) match.findViewById(R.id.tvCount)).getText().toString());
        assertEquals("Xiaoyu", name.getText().toString());

        match.findViewById(R.id.ivLike).performClick();
        // The name changes as soon as like is tapped, before the follow's toast arrives, so moving
        // on does not wait for the request.
        assertEquals("Momo", name.getText().toString());
        TestApp.waitFor(() -> match.getString(R.string.msg_code_chat_attention_success).equals(ShadowToast.getTextOfLatestToast()));
        // The first like followed uid 10001. TestApp.call runs the RequestClient request, and
        // getData gives the followed ids.
        assertTrue(TestApp.call(c -> RequestClient.myFocusedIds("user", c)).getData().contains("10001"));
        // Momo is the last one: like still follows her.
        match.findViewById(R.id.ivLike).performClick();
        // With no user after Momo, the second like still sends the follow, checked here for uid
        // 10003.
        TestApp.waitFor(() -> match.getString(R.string.msg_code_chat_attention_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestApp.call(c -> RequestClient.myFocusedIds("user", c)).getData().contains("10003"));

        match.findViewById(R.id.btnSayHello).performClick();
        Intent chat = TestApp.await(TestApp::started);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat account is the IM prefix from StaticData plus the uid, here 10003.
        assertEquals(StaticData.getIMHead() + "10003", chat.getStringExtra("account"));
        // Say hello finishes the match screen as well as starting the chat.
        assertTrue(match.isFinishing());
    }
}
