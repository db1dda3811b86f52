/*
 * Signs in a seeded account, builds MainActivity and opens the Messages tab, whose fragment is
 * found by the tag "2". showPage selects a page by clicking its tab and returns that page
 * fragment's view. Both helpers are public and static so FansFragmentTest can reuse them. Chats
 * are written through P2PMessageActivityTest.send and read back from the session list on page 0.
 * The last test signs accounts in and out in sequence, so the order of its steps carries the
 * scenario.
 */
package com.gartavo.qiudai.module.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The Messages tab: its pages of chats, people I follow and fans, its search, and the chats I
 * start or that came while I was away showing on its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Every seeded account here uses the password secret123. The tab click first starts
     * RedPacketActivity, which is checked before the fragment's view is returned.
     */
    public static View openMessages(String phone) {
        TestApp.signIn(phone, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabMessage).performClick();
        assertEquals(RedPacketActivity.class.getName(), TestApp.await(TestApp::started).getComponent().getClassName());
        // The Messages fragment is looked up by the tag "2" in the main screen's fragment manager.
        return main.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    /**
     * Clicks the tab's view and lets pending work run, checks that the pager moved to that page,
     * then returns the page fragment's view from the pager adapter.
     */
    public static View showPage(View messages, int page) {
        ((TabLayout) messages.findViewById(R.id.tabMessage)).getTabAt(page).view.performClick();
        TestApp.idle();
        ViewPager pager = messages.findViewById(R.id.vpMessage);
        // This fails fast if the tab click did not move the pager.
        assertEquals(page, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    // Shows the three pages under their titles, and the search icon opens search.
    @Test
    public void showsItsPagesAndSearch() {
        View messages = openMessages("13800000001");
        TabLayout tabs = messages.findViewById(R.id.tabMessage);
        int[] titles = {R.string.msg_code_title_title_message_msg, R.string.msg_code_title_message_attention, R.string.msg_code_title_message_fans};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(messages.getContext().getString(titles[i]),
                    ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvCategory)).getText().toString());
        }
        // ivSearch starts SearchActivity.
        messages.findViewById(R.id.ivSearch).performClick();
        assertEquals(SearchActivity.class.getName(), TestApp.await(TestApp::started).getComponent().getClassName());
    }

    // A chat opened from a fan and written in is listed on the first page, and its row opens it again.
    @Test
    public void aChatIWriteInIsListed() {
        View messages = openMessages("13800000001");
        // Opening the chat from the fans page gives the session a known partner, uid 10003.
        RecyclerView fans = showPage(messages, 2).findViewById(R.id.rvFans);
        TestApp.waitFor(() -> fans.getAdapter().getItemCount() == 1);
        TestApp.row(fans, 0).performClick();
        // send writes the text in the chat screen the row started.
        P2PMessageActivityTest.send(TestApp.next(), "Hi Momo");
        RecyclerView chats = showPage(messages, 0).findViewById(R.id.rvSession);
        // The session list fills later, so its one row is awaited before its text is read.
        TestApp.waitFor(() -> chats.getAdapter().getItemCount() == 1);
        assertEquals("Hi Momo", ((TextView) TestApp.row(chats, 0).findViewById(R.id.tvContent)).getText().toString());
        TestApp.row(chats, 0).performClick();
        // Tapping the session opens the chat again with the same wp_10003 account.
        assertEquals("wp_10003", TestApp.await(TestApp::started).getStringExtra("account"));
    }

    // A text written while its receiver was away is listed under the sender's nickname once she signs in, and its chat shows it;
    // the sender signed in after someone else had opened Mine and signed out on the same phone.
    @Test
    public void aTextWaitsForItsReceiver() {
        // Sets up an earlier session on the same device: 13800000002 opens the Mine tab and then
        // signs out.
        TestApp.signIn("13800000002", "secret123");
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        before.get().findViewById(R.id.tvTabMine).performClick();
        TestApp.idle();
        TestApp.signOut();
        before.pause().stop().destroy(); // on a phone, the main screen the sign-out opens closes this one
        TestApp.signIn("13800000004", "secret123");
        // The sender, 13800000004, writes to wp_10003 by starting P2PMessageActivity directly with
        // that account.
        P2PMessageActivityTest.send(TestApp.build(new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra("account", "wp_10003")), "Free tonight?");
        // The receiver, 13800000003, signs in only after the text is written, and the waiting text
        // appears as a session on page 0.
        RecyclerView chats = showPage(openMessages("13800000003"), 0).findViewById(R.id.rvSession);
        TestApp.waitFor(() -> chats.getAdapter().getItemCount() > 0);
        // The row names the sender by nickname and shows the text as its content.
        assertEquals("Dawei", ((TextView) TestApp.row(chats, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Free tonight?", ((TextView) TestApp.row(chats, 0).findViewById(R.id.tvContent)).getText().toString());
        TestApp.row(chats, 0).performClick();
        Activity chat = TestApp.next();
        // Opening the row shows the text inside the chat itself.
        TestApp.waitFor(() -> TestApp.shown(chat.getWindow().getDecorView(), "Free tonight?") != null);
    }
}
