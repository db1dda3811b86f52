/*
 * Robolectric tests that drive P2PMessageActivity through its views, against a BackendServer that
 * setUp starts and tearDown stops around every test. Each test first signs in through TestApp. It
 * then builds the chat either from a profile screen's chat button or directly from an "account"
 * extra. Results are checked in three places: the views, the latest toast or dialog through
 * Robolectric's shadows, and the backend's answers or the IM FriendService. The helpers input and
 * send type a message the way a user would, by finding the message box in the view tree and
 * tapping the view that shows the send label.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Chatting privately: opened from a homepage, a text goes into the chat and stays; the top bar follows,
 * blacklists and opens the profile, a report and the room; a user with do-not-disturb on takes
 * only a request to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        // A fresh backend run for every test, stopped again in tearDown; DemoCache is given the
        // application context before it.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when there is
     * none. A null view also gives null, because instanceof is false for null and the loop
     * condition then fails at once.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void send(Activity chat, String text) {
        // Takes whatever EditText comes first under the message fragment's container. If there is
        // none, input returns null and setText throws a NullPointerException, so the test fails
        // here.
        input(chat.findViewById(R.id.message_fragment_container)).setText(text);
        // The send button is found by its visible label text, not by an id, and TestApp.idle
        // follows so that the send has been handled before the caller checks.
        TestApp.tap(TestApp.shown(chat.getWindow().getDecorView(), chat.getString(R.string.msg_res_chat_send)));
        TestApp.idle();
    }

    private static Activity chatWith(String account) {
        // The extra "account" is the IM account. In these tests it is "wp_" plus the backend uid,
        // so the chat with "wp_10003" is checked against uid "10003" in ifAttition.
        return TestApp.build(new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("account", account));
    }

    // The homepage's chat button opens the chat with that user; a sent text shows in it, and again when the chat is reopened.
    @Test
    public void chatsFromAHomepage() {
        TestApp.signIn("13800000001", "secret123");
        Activity god = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class).putExtra("godUid", "10003"));
        // Waits for the profile to show the nickname before clicking, because the chat's title is
        // expected to carry that same "Momo".
        TestApp.waitFor(() -> "Momo".contentEquals(((TextView) god.findViewById(R.id.tv_nickname)).getText()));
        god.findViewById(R.id.btn_chart).performClick();
        Activity chat = TestApp.next();
        assertEquals("Momo", ((TextView) chat.findViewById(R.id.tv_god_name)).getText().toString());
        send(chat, "Hello");
        TestApp.waitFor(() -> TestApp.shown(chat.getWindow().getDecorView(), "Hello") != null);
        // The reopened chat is a new activity, so "Hello" must come back from the stored
        // conversation, not from the finished activity's views.
        chat.finish();
        god.findViewById(R.id.btn_chart).performClick();
        Activity reopened = TestApp.next();
        TestApp.waitFor(() -> TestApp.shown(reopened.getWindow().getDecorView(), "Hello") != null);
    }

    // The follow button and the more menu's blacklist entries reach the backend and the IM.
    @Test
    public void followsAndBlacklistsFromTheTopBar() {
        TestApp.signIn("13800000001", "secret123");
        Activity chat = chatWith("wp_10003");
        TestApp.idle();
        chat.findViewById(R.id.iv_follow).performClick();
        // Waits until the backend reports "1" for uid 10003; the do-not-disturb test shows the
        // same button turning this back to "0".
        TestApp.waitFor(() -> "1".equals(TestApp.call(c -> RequestClient.ifAttition("10003", "user", c)).getData()));
        chat.findViewById(R.id.iv_more).performClick();
        TestApp.idle();
        // The more menu is the latest dialog, and its entry is tapped by its label; the idle
        // before this lets the menu show first.
        TestApp.tap(TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.add_to_blacklist)));
        TestApp.idle();
        // Adding to the blacklist asks for confirmation in a second dialog, which replaces the
        // menu as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestApp.waitFor(() -> chat.getString(R.string.msg_code_add_black_ok).equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the IM's own blacklist must hold the account.
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList("wp_10003"));
        chat.findViewById(R.id.iv_more).performClick();
        TestApp.idle();
        // Removal is tapped without a confirm step; only the toast and the IM's blacklist are
        // checked.
        TestApp.tap(TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.remove_from_blacklist)));
        TestApp.waitFor(() -> chat.getString(R.string.msg_code_detach_black_list_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList("wp_10003"));
    }

    // A user with do-not-disturb who doesn't follow me gets no text, only my request to follow; by it I follow them, and the follow button then unfollows.
    @Test
    public void doNotDisturbTakesOnlyARequest() {
        TestApp.signIn("13800000004", "secret123");
        // The owner of account 13800000004 turns the rule on with setUserRules(1) before anyone
        // else signs in. The chat opened afterward must already see it.
        TestApp.call(c -> RequestClient.setUserRules(1, c));
        TestApp.signIn("13800000001", "secret123");
        Activity chat = chatWith("wp_10004");
        // The do-not-disturb bar showing is the sign that the chat has read the other user's rule.
        TestApp.waitFor(() -> chat.findViewById(R.id.layout_dnd).getVisibility() == View.VISIBLE);
        send(chat, "Hello");
        // Checked right after send, with no wait: the text is refused with this tip instead of
        // being sent.
        assertEquals(chat.getString(R.string.msg_res_chat_dnd_tips), ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.tv_request_attention).performClick();
        TestApp.waitFor(() -> chat.getString(R.string.msg_code_request_attention_success).equals(ShadowToast.getTextOfLatestToast()));
        // The request to follow also leaves me following uid 10004.
        assertEquals("1", TestApp.call(c -> RequestClient.ifAttition("10004", "user", c)).getData());
        chat.findViewById(R.id.iv_follow).performClick();
        // The follow button, pressed once a follow exists, takes it away, so the backend reports
        // "0".
        TestApp.waitFor(() -> "0".equals(TestApp.call(c -> RequestClient.ifAttition("10004", "user", c)).getData()));
    }

    // The more menu's profile and report entries and the in-room bar open their screens, found by name.
    @Test
    public void opensProfileReportAndRoomByName() {
        TestApp.signIn("13800000001", "secret123");
        Activity chat = chatWith("wp_10003");
        // Waits for the other user's ID to show, so the menu and the room bar act on loaded data.
        TestApp.waitFor(() -> "ID:10003".contentEquals(((TextView) chat.findViewById(R.id.tvNormal)).getText()));
        // Parallel arrays: the menu entry at index i is expected to open the activity named at the
        // same index in screens.
        int[] entries = {R.string.msg_code_title_view_userinfo, R.string.msg_code_title_jubao};
        String[] screens = {"GodInfoActivity", "AccusationActivity"};
        for (int i = 0; i < entries.length; i++) {
            chat.findViewById(R.id.iv_more).performClick();
            TestApp.idle();
            TestApp.tap(TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(entries[i])));
            // Only the started Intent is checked, through its component's class name, so these
            // screens are never built.
            Intent opened = TestApp.await(TestApp::started);
            assertEquals("com.gartavo.qiudai.main.activity." + screens[i], opened.getComponent().getClassName());
        }
        chat.findViewById(R.id.layout_living).performClick();
        Intent room = TestApp.await(TestApp::started);
        assertEquals("com.gartavo.qiudai.avchart.activity.LiveActivity", room.getComponent().getClassName());
        // The room bar passes the room id as the "roomId" extra; "20002" is the room the backend
        // gives for user 10003.
        assertEquals("20002", room.getStringExtra("roomId"));
    }
}
