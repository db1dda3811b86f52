/*
 * Drives GodInfoActivity under Robolectric against a BackendServer that is started before and
 * stopped after every test, so follows and orders from one test do not reach the next. A test
 * either reaches the homepage the way a user does, from the fans page of the message screen, or
 * builds it directly through open with a "godUid" extra. Because the profile loads asynchronously,
 * each test polls with TestApp.waitFor for a known nickname or view state before it asserts
 * anything. Follow state, profile edits and orders are checked on screen and also straight against
 * the backend through TestApp.call with RequestClient.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.module.message.MessageFragmentTest;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A user's homepage: who they are, following them, their room and ordering, their info tab; my own
 * homepage; a user who isn't there.
 */
@RunWith(RobolectricTestRunner.class)
public class GodInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        // The application context is given to DemoCache before any screen is built, so code that
        // reads DemoCache's context during the test finds the Robolectric application.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        // A fresh server for each test, paired with the stop in tearDown.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * The cast assumes the id names a TextView. An id that is missing or names another view type
     * fails the test with an exception rather than returning an empty string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Hands an intent carrying the "godUid" extra to TestApp.build and returns the activity it
     * yields. This is the same extra that the video area list puts on the intent it starts.
     */
    private static Activity open(String uid) {
        return TestApp.build(new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class).putExtra("godUid", uid));
    }

    // A fan's avatar opens their homepage; follow and unfollow reach the backend and the fans count.
    @Test
    public void opensFromAFanAndFollows() {
        // Opens the message screen for phone 13800000001. Page 2 of it is the fans page, and its
        // one row is user 10003, shown as "Momo".
        View messages = MessageFragmentTest.openMessages("13800000001");
        RecyclerView fans = MessageFragmentTest.showPage(messages, 2).findViewById(R.id.rvFans);
        // The fans list fills asynchronously, so the test waits for exactly one row before it
        // touches row 0.
        TestApp.waitFor(() -> fans.getAdapter().getItemCount() == 1);
        TestApp.row(fans, 0).findViewById(R.id.ivAvator).performClick();
        // The avatar click started GodInfoActivity, and TestApp.next hands back that started
        // activity.
        Activity god = TestApp.next();
        TestApp.waitFor(() -> "Momo".equals(text(god, R.id.tv_nickname)));
        assertEquals("0", text(god, R.id.tv_fans_num));
        // The first click on attention follows: the fan count goes from "0" to "1" and the label
        // switches to user_attentioned.
        god.findViewById(R.id.attention).performClick();
        TestApp.waitFor(() -> "1".equals(text(god, R.id.tv_fans_num)));
        assertEquals(god.getString(R.string.user_attentioned), text(god, R.id.tvAttention));
        // Asks the backend directly whether 10003 is followed. "1" here and "0" after the second
        // click show the screen and the server agree.
        assertEquals("1", TestApp.call(c -> RequestClient.ifAttition("10003", "user", c)).getData());
        // Clicking the same view again unfollows. The count drops back to "0" and the cancel toast
        // appears.
        god.findViewById(R.id.attention).performClick();
        TestApp.waitFor(() -> "0".equals(text(god, R.id.tv_fans_num)));
        assertEquals(god.getString(R.string.msg_code_chat_cancel_attention_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0", TestApp.call(c -> RequestClient.ifAttition("10003", "user", c)).getData());
    }

    // A companion in a room shows the room to enter, and orders start with their first service.
    @Test
    public void entersTheirRoomAndOrders() {
        TestApp.signIn("13800000001", "secret123");
        Activity god = open("10003");
        // The room icon is judged only after loadingView is gone, because before the profile
        // arrives its visibility says nothing.
        TestApp.waitFor(() -> god.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, god.findViewById(R.id.iv_in_live_room).getVisibility());
        god.findViewById(R.id.iv_in_live_room).performClick();
        // TestApp.await polls TestApp.started until it returns a non-null intent.
        Intent room = TestApp.await(TestApp::started);
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        // "20002" is the room that 10003 is in.
        assertEquals("20002", room.getStringExtra("roomId"));
        god.findViewById(R.id.btn_order).performClick();
        Intent order = TestApp.await(TestApp::started);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The service the order starts with travels under the extra named "CategoryDetial",
        // spelled as it is; the test checks only that it is present.
        assertNotNull(order.getSerializableExtra("CategoryDetial"));
    }

    // My own homepage has no chat or order bar, and its link button edits my profile.
    @Test
    public void myOwnHomepageEditsMyProfile() {
        TestApp.signIn("13800000001", "secret123");
        Activity me = open("10001");
        TestApp.waitFor(() -> "Xiaoyu".equals(text(me, R.id.tv_nickname)));
        // On the homepage of the signed-in uid, the chat and order bar is hidden.
        assertEquals(View.GONE, me.findViewById(R.id.layout_bottom).getVisibility());
        me.findViewById(R.id.layout_copy_link).performClick();
        // On one's own page, layout_copy_link starts EditUserInfoV3Activity.
        assertEquals(EditUserInfoV3Activity.class.getName(), TestApp.await(TestApp::started).getComponent().getClassName());
    }

    // The header follows the stored profile: sign and age from the birthday, the timbre of a voice
    // appraisal where there is one, online while signed in to the IM, busy while serving an order.
    @Test
    public void headerFollowsTheStoredProfile() {
        UserBean me = TestApp.signIn("13800000001", "secret123");
        // The birthday is one day short of twenty years ago, so this year's birthday has not come
        // yet and the age must read 19, not 20. Whole years completed are what count.
        LocalDate birthday = LocalDate.now().plusDays(1).minusYears(20);
        // The nickname stays "Xiaoyu" and the city is set to Guangdong and Shenzhen, so only the
        // birthday changes what the header shows.
        TestApp.call(c -> RequestClient.updateUserInfo("Xiaoyu", 1, birthday.toString(), "Guangdong", "Shenzhen", "", "Hello", c));
        Activity mine = open("10001");
        TestApp.waitFor(() -> "Xiaoyu".equals(text(mine, R.id.tv_nickname)));
        assertEquals("19", text(mine, R.id.tv_age));
        assertEquals(mine.getString(R.string.msg_code_god_state_online), text(mine, R.id.tv_is_online));
        // User 10001 has no voice appraisal, so the sound badge stays hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.sound).getVisibility());

        Activity ajie = open("10002");
        TestApp.waitFor(() -> "Ajie".equals(text(ajie, R.id.tv_nickname)));
        // "Leo" is derived from the birthday the backend stores for 10002.
        assertEquals("Leo", text(ajie, R.id.tv_xingzuo));
        assertEquals(View.VISIBLE, ajie.findViewById(R.id.sound).getVisibility());
        assertEquals("Warm", text(ajie, R.id.soundTv));
        assertEquals(ajie.getString(R.string.msg_code_god_state_offline), text(ajie, R.id.tv_is_online));

        // An order from 10001 for 10002 puts 10002 into serving.
        TestApp.call(c -> RequestClient.addOrder(me.getUid(), me.getAccessToken(), "3", "10002", "10", 1, "game", "", null, false, c));
        // A new homepage instance is opened so the header state is read again after the order
        // exists.
        Activity busy = open("10002");
        TestApp.waitFor(() -> busy.getString(R.string.msg_code_god_state_playing).equals(text(busy, R.id.tv_is_online)));
    }

    // A user the backend doesn't know shows its message and the error view.
    @Test
    public void anUnknownUserShowsTheError() {
        TestApp.signIn("13800000001", "secret123");
        Activity nobody = open("99999");
        // The error view is found by its network error text anywhere in the window, while the
        // toast carries the backend's own message.
        TestApp.waitFor(() -> TestApp.shown(nobody.getWindow().getDecorView(), nobody.getString(R.string.msg_code_network_error)) != null);
        assertEquals("No such user", ShadowToast.getTextOfLatestToast());
    }

    // The info tab shows the ID to copy, the city, the skill cards and how many medals they have.
    @Test
    public void infoTabShowsWhoTheyAre() {
        TestApp.signIn("13800000001", "secret123");
        Activity god = open("10002");
        // The null check is there because the info tab's views may not be inflated yet. The count
        // text is msg_res_medal_num_unit formatted with "1".
        TestApp.waitFor(() -> god.findViewById(R.id.tvMedalCount) != null
                && god.getString(R.string.msg_res_medal_num_unit, "1").equals(text(god, R.id.tvMedalCount)));
        assertEquals("10002", text(god, R.id.userId));
        // Province and city are joined with no separator.
        assertEquals("GuangdongShenzhen", text(god, R.id.userCity));
        assertEquals(1, ((RecyclerView) god.findViewById(R.id.listTechnical)).getAdapter().getItemCount());
        god.findViewById(R.id.btnCopyUid).performClick();
        ClipboardManager clipboard = (ClipboardManager) god.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the plain uid on the clipboard as the first item of the primary
        // clip.
        assertEquals("10002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(god.getString(R.string.msg_res_copy_ok), ShadowToast.getTextOfLatestToast());
    }
}
