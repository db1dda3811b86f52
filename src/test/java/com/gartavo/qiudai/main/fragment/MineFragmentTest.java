/*
 * Checks the Mine tab, both for a plain user and for a God, against a local backend. openMine
 * signs in, builds MainActivity, switches to Mine and returns the view of the fragment tagged "3".
 * screen turns each started intent into a short name, so a whole sequence of clicks can be
 * compared as one list. Every click is followed by awaiting its started intent, which keeps the
 * names in click order.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Mine tab: the signed-in user's card and the menu that opens the personal centre's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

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
     * Switching to Mine first starts RedPacketActivity. That intent is consumed here, so later
     * started calls see only the screens the test itself opens.
     */
    public static View openMine(String phone) {
        TestApp.signIn(phone, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabMine).performClick();
        assertEquals("RedPacketActivity", screen(TestApp.await(TestApp::started)));
        return main.getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    private static String screen(Intent intent) {
        // Keeps the text after the last dot; for example ".main.activity.MyOrderActivity" becomes
        // "MyOrderActivity".
        String name = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
        // When isGod is present it is appended: true gives "MyOrderActivity(God)" and false gives
        // "MyOrderActivity()". Without the extra the bare name is kept.
        return intent.hasExtra("isGod") ? name + "(" + (intent.getBooleanExtra("isGod", false) ? "God" : "") + ")" : name;
    }

    // Shows the user's card, and each menu item opens its own screen.
    @Test
    public void showsTheUserAndEachMenuItemOpensItsScreen() {
        View mine = openMine("13800000001");
        assertEquals("Xiaoyu", ((TextView) mine.findViewById(R.id.tv_nickname)).getText().toString());
        // The tvBeautNo text is polled instead of read at once, unlike the nickname above it.
        TestApp.waitFor(() -> ((TextView) mine.findViewById(R.id.tvBeautNo)).getText().toString().equals("10001"));
        assertTrue(mine.findViewById(R.id.layout_normal_player).isShown());
        assertFalse(mine.findViewById(R.id.layout_god_player).isShown());
        GridView grid = mine.findViewById(R.id.gridview);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null view with the position reused as id is enough for the grid's click listener.
            // Each click's intent is awaited before the next click.
            grid.performItemClick(null, i, i);
            opened.add(screen(TestApp.await(TestApp::started)));
        }
        // The expected list fixes both the order and the size of the menu: thirteen entries, four
        // of which open web pages.
        assertEquals(Arrays.asList("MyWalletActivity", "MyOrderActivity()", "MyCouponActivity", "PersonalityDressActivity",
                "RoomManagerV2Activity", "WealthPrivilegeActivity", "UserHelpActivity", "H5CommonActivity", "H5CommonActivity",
                "H5CommonActivity", "MedalActivity", "H5CommonActivity", "SettingsActivity"), opened);
    }

    // A God gets the God rows instead of the companion application, each opening its screen.
    @Test
    public void aGodSeesTheGodRows() {
        View mine = openMine("13800000002");
        assertTrue(mine.findViewById(R.id.layout_god_player).isShown());
        assertFalse(mine.findViewById(R.id.layout_normal_player).isShown());
        GridView grid = mine.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // No grid entry may carry the companion icon, because a God's menu has no companion
            // application.
            assertFalse(((MineOperationBean) grid.getAdapter().getItem(i)).getResId() == R.mipmap.icon_peiwan);
        }
        // These rows and icons sit outside the grid, and clicked in this order they must open the
        // screens listed below.
        int[] rows = {R.id.layout_order, R.id.layout_zizhi, R.id.layout_tixian, R.id.layout_activity_settings, R.id.layout_recommend,
                R.id.iv_settings, R.id.iv_to_wealth};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            mine.findViewById(row).performClick();
            opened.add(screen(TestApp.await(TestApp::started)));
        }
        assertEquals(Arrays.asList("MyOrderActivity(God)", "QualificationActivity", "MyWalletActivity", "CampaignSetActivity",
                "RecommendSetActivity", "SettingsActivity", "WealthPrivilegeActivity"), opened);
    }
}
