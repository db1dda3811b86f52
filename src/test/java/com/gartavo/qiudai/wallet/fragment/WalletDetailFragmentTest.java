/*
 * Checks the detail links on MyWalletActivity's cards. The gold card's link opens
 * GoldCoinDetailActivity, which lists a single record. The diamond card's link opens
 * DiamondDetailActivity, whose empty view says there is no data. The server is started without
 * keeping a reference because only the screens are checked.
 */
package com.gartavo.qiudai.wallet.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.wallet.activity.DiamondDetailActivity;
import com.gartavo.qiudai.wallet.activity.GoldCoinDetailActivity;
import com.gartavo.qiudai.wallet.activity.MyWalletActivity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletDetailFragmentTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** A card's detail link lists that wallet's records; a wallet without any says there is no data. */
    @Test
    public void detailLinksListTheRecords() {
        TestApp.signIn("13800000002", "secret123");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);

        cards.getChildAt(1).findViewById(R.id.wallet_item_detail).performClick();
        Activity gold = TestApp.next();
        assertTrue(gold instanceof GoldCoinDetailActivity);
        ListView records = gold.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> records.getChildCount() == 1);
        // The one gold record is an order income of +25000, the whole gold balance, while the 800
        // diamonds come with no record at all.
        assertEquals("order income", text(records.getChildAt(0), 0));
        assertEquals("+25000", text(records.getChildAt(0), 1));

        // The wallet activity is still usable after the first detail page opens, so its cards can
        // be clicked again.
        cards.getChildAt(0).findViewById(R.id.wallet_item_detail).performClick();
        Activity diamonds = TestApp.next();
        assertTrue(diamonds instanceof DiamondDetailActivity);
        View empty = diamonds.findViewById(R.id.empty_view);
        TestApp.waitFor(() -> diamonds.getString(R.string.msg_code_empty_data)
                .equals(((TextView) empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_title)).getText().toString()));
    }

    /**
     * A record row keeps its title as the first child of its first child group and its amount as
     * its second child; index 0 reads the title, any other index the amount.
     */
    private static String text(View row, int index) {
        return index == 0 ? ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) row).getChildAt(0)).getChildAt(0)).getText().toString()
                : ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString();
    }
}
