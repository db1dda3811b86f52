/*
 * Drives the second page of the Messages tab through MessageFragmentTest's helpers, and checks the
 * recommendation list, the follow list and the More screen. The backend is started in setUp and
 * stopped in tearDown around every test. The account passed to openMessages decides which lists
 * appear. Rows are read by adapter position, so every assertion depends on the order of the
 * server's fixture data. Each read comes after a wait for the expected item counts.
 */
package com.gartavo.qiudai.module.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Who I follow on the Messages tab, with people to follow above them for non-companions; the full
 * recommendation list; a companion's page without recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Before
    public void setUp() throws Exception {
        // DemoCache is given the application context first, before the backend starts and before
        // any screen is built in the test.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Reads the tvName text of the row at that position through TestApp.row. Callers wait for the
     * expected item count first, so the position exists when it is read.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) TestApp.row(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    // Following a recommended user moves them into my follows; a followed user in a room opens that room.
    @Test
    public void followsARecommendationAndJoinsARoom() {
        // Page 1 is opened for 13800000001, a non-companion account, so the recommendation list
        // and the follow list are both present.
        View page = MessageFragmentTest.showPage(MessageFragmentTest.openMessages("13800000001"), 1);
        RecyclerView recommended = page.findViewById(R.id.rvInterested);
        RecyclerView follows = page.findViewById(R.id.rvFollow);
        // Both counts are awaited in one condition because the two lists fill separately. The
        // fixture starts with two recommendations and one follow.
        TestApp.waitFor(() -> recommended.getAdapter().getItemCount() == 2 && follows.getAdapter().getItemCount() == 1);
        assertEquals("Ajie", name(follows, 0));
        assertEquals("Late night chat", ((TextView) TestApp.row(follows, 0).findViewById(R.id.tvJoinRoom)).getText().toString());
        assertEquals("Momo", name(recommended, 0));
        // Following Momo moves the expected counts from 2 and 1 to 1 and 2. Momo is appended after
        // Ajie, at follow position 1.
        TestApp.row(recommended, 0).findViewById(R.id.tvFollow).performClick();
        TestApp.waitFor(() -> recommended.getAdapter().getItemCount() == 1 && follows.getAdapter().getItemCount() == 2);
        assertEquals("Momo", name(follows, 1));
        // Row 0 is Ajie, whose row shows the room Late night chat. Tapping the whole row, not
        // tvJoinRoom, is expected to open LiveActivity with roomId 20001.
        TestApp.row(follows, 0).performClick();
        Intent room = TestApp.await(TestApp::started);
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", room.getStringExtra("roomId"));
    }

    // "More" opens every recommendation, followed ones included, where a tap unfollows.
    @Test
    public void moreListsAllRecommendations() {
        View page = MessageFragmentTest.showPage(MessageFragmentTest.openMessages("13800000001"), 1);
        // tvMore starts a separate activity, which TestApp.next picks up.
        page.findViewById(R.id.tvMore).performClick();
        Activity more = TestApp.next();
        RecyclerView list = more.findViewById(R.id.rvInterested);
        // The count is three, one more than the page's two recommendations, because Ajie is
        // included although already followed, and is listed first.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Ajie", name(list, 0));
        TextView button = TestApp.row(list, 0).findViewById(R.id.tvFollow);
        // A followed user's button reads user_attentioned.
        assertEquals(more.getString(R.string.user_attentioned), button.getText().toString());
        button.performClick();
        // The row is fetched again on each check instead of reusing button, so the label read is
        // the one currently bound after the unfollow.
        TestApp.waitFor(() -> more.getString(R.string.attention_user).contentEquals(((TextView) TestApp.row(list, 0).findViewById(R.id.tvFollow)).getText()));
    }

    // A companion sees no recommendations, and with no follows the empty text.
    @Test
    public void aCompanionSeesOnlyFollows() {
        // 13800000002 is a companion account.
        View page = MessageFragmentTest.showPage(MessageFragmentTest.openMessages("13800000002"), 1);
        // The wait ends once a view showing msg_code_empty_data appears. Only then is the
        // recommendation block rlRecomend checked to be GONE.
        TestApp.waitFor(() -> TestApp.shown(page, page.getContext().getString(R.string.msg_code_empty_data)) != null);
        assertEquals(View.GONE, page.findViewById(R.id.rlRecomend).getVisibility());
    }
}
