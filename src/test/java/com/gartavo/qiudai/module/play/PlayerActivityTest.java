/*
 * Walks from the signed-in home screen, and from a directly built PlayerActivity, to the zone
 * pages, then checks their cards, the screens those cards open and a tab badge. Tests first set
 * backend data through RequestClient calls against the BackendServer started in setUp, and only
 * then build screens, so each screen reads the state at its build time. The helpers find the zone
 * activity with its four tabs, read the badge on tab 1, and locate the category list held by one
 * of the activity's HomeCategoryFragment pages.
 */
package com.gartavo.qiudai.module.play;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.module.home.HomeCategoryFragment;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The promotion zones, opened from the zone row of the home list: the popular zone's companions,
 * whose card opens the companion's page and whose live mark opens their room.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // The popular zone lists the companions; a card opens the companion, the live mark their room.
    @Test
    public void popularZoneOpensCompanionsAndTheirRooms() {
        TestApp.signIn("13800000001", "secret123");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity launches RedPacketActivity as it opens. That launch is taken off the queue
        // here, so the later next call returns the zone screen.
        assertTrue(TestApp.next() instanceof RedPacketActivity);
        RecyclerView home = main.findViewById(R.id.rvPlayer);
        // The home list has two rows. Row 1 holds the zone entry tvCatePlay.
        TestApp.waitFor(() -> home.getAdapter().getItemCount() == 2);
        TestApp.row(home, 1).findViewById(R.id.tvCatePlay).performClick();

        Activity zones = TestApp.next();
        assertTrue(zones instanceof PlayerActivity);
        // rvCate sits in a page that may not have its view yet, so it is awaited rather than read
        // at once.
        RecyclerView cards = TestApp.await(() -> zones.findViewById(R.id.rvCate));
        TestApp.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals(zones.getString(R.string.msg_res_play_tip_a), ((TextView) zones.findViewById(R.id.tvTip)).getText().toString());
        View ajie = TestApp.row(cards, 0);
        assertEquals("Ajie", ((TextView) ajie.findViewById(R.id.tvName)).getText().toString());

        // The card and the live mark on the same row lead to different screens. The card passes
        // godUid 10002 to GodInfoActivity. The ivState mark passes roomId 20001 to LiveActivity.
        ajie.findViewById(R.id.cardView).performClick();
        Intent page = TestApp.started();
        assertEquals(GodInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("10002", page.getStringExtra("godUid"));

        ajie.findViewById(R.id.ivState).performClick();
        Intent room = TestApp.started();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", room.getStringExtra("roomId"));
    }

    // The 8-yuan zone lists every service a God put in it; its tab has the badge for a user who
    // brought in two friends and never ordered, and loses it once they order.
    @Test
    public void eightYuanZoneListsEveryServiceInIt() {
        UserBean god = TestApp.signIn("13800000002", "secret123");
        // Two updateLimitActivity calls by the God account, with "1" and "3", put two services
        // into the limited activity. The zone later lists exactly two cards.
        TestApp.call(c -> RequestClient.updateLimitActivity(god.getUid(), god.getAccessToken(), "1", 1, "1", c));
        TestApp.call(c -> RequestClient.updateLimitActivity(god.getUid(), god.getAccessToken(), "3", 1, "1", c));
        // The screens are then viewed as 13800000004, whose badge is under test. The God's
        // UserBean is kept only for its uid and token.
        UserBean dawei = TestApp.signIn("13800000004", "secret123");
        Activity zones = eightYuanZone();
        // zonePage returns null until page 1 has a view, so the await keeps the test from reading
        // a missing list.
        RecyclerView cards = TestApp.await(() -> zonePage(zones, 1));
        TestApp.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("MOBA", ((TextView) TestApp.row(cards, 0).findViewById(R.id.tvLable)).getText().toString());
        assertEquals("Voice chat", ((TextView) TestApp.row(cards, 1).findViewById(R.id.tvLable)).getText().toString());
        assertEquals(View.VISIBLE, badge(zones));

        // After this order the badge is read from a newly built zone screen, not the open one, so
        // the check reflects the state after the order.
        TestApp.call(c -> RequestClient.addOrder(dawei.getUid(), dawei.getAccessToken(), "3", "10002", "10", 1, "game", "", null, false, c));
        assertEquals(View.GONE, badge(eightYuanZone()));
    }

    /**
     * Builds PlayerActivity with extra position 1. It returns only once all four tabs exist, so
     * callers can index tab 1 and its page safely.
     */
    private static Activity eightYuanZone() {
        Activity zones = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("position", 1));
        TabLayout tabs = zones.findViewById(R.id.tabCategory);
        TestApp.waitFor(() -> tabs.getTabCount() == 4);
        return zones;
    }

    private static int badge(Activity zones) {
        // The badge is the ivBga view inside tab 1's custom view. It is returned as a View
        // visibility constant, such as VISIBLE or GONE.
        return ((TabLayout) zones.findViewById(R.id.tabCategory)).getTabAt(1).getCustomView().findViewById(R.id.ivBga).getVisibility();
    }

    private static RecyclerView zonePage(Activity zones, int position) {
        // Scans the support fragments for a HomeCategoryFragment whose position argument matches
        // and whose view exists. It returns null when none does yet.
        for (Fragment page : ((FragmentActivity) zones).getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeCategoryFragment && page.getArguments().getInt("position") == position && page.getView() != null) {
                return page.getView().findViewById(R.id.rvCate);
            }
        }
        return null;
    }
}
