/*
 * Checks how MyWalletActivity is reached and what its three cards show. The Mine tab's first grid
 * item opens it, and user 10002's cards show 800 diamonds, 25000 gold with a give button, and no
 * gifts. A second test shows that the give button depends on holding gold. A third stops the
 * server before building the wallet and checks the network error view. Each test signs in first
 * because the wallet loads the signed-in user's balances.
 */
package com.gartavo.qiudai.wallet.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Tall enough for all three cards to be laid out as ListView children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyWalletActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The Mine tab's wallet entry opens the wallet: diamonds, gold coins and received gifts, each with its buttons. */
    @Test
    public void mineTabOpensTheWalletCards() {
        TestApp.signIn("13800000002", "secret123");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabMine).performClick();
        // The grid exists only once the Mine tab's view is created, so it is awaited first, and
        // its adapter must hold items before item 0 is clicked.
        AdapterView<?> menu = TestApp.await(() -> main.findViewById(R.id.gridview));
        TestApp.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        // Item 0 is the wallet entry; performItemClick with a null view and id 0 is what the
        // grid's listener receives here.
        menu.performItemClick(null, 0, 0);
        Activity wallet = TestApp.next();
        assertTrue(wallet instanceof MyWalletActivity);

        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);
        assertEquals("800", text(cards.getChildAt(0), R.id.wallet_item_num));
        assertEquals(wallet.getString(R.string.msg_code_chongzhi_text), text(cards.getChildAt(0), R.id.wallet_item_button_long));
        assertEquals("25000", text(cards.getChildAt(1), R.id.wallet_item_num));
        assertTrue(cards.getChildAt(1).findViewById(R.id.wallet_item_button_give).isShown());
        assertEquals("0" + wallet.getString(R.string.msg_code_wallet_unit_ge), text(cards.getChildAt(2), R.id.wallet_item_num));
        assertEquals(wallet.getString(R.string.msg_code_my_receive_gift), text(cards.getChildAt(2), R.id.wallet_item_button_long));
    }

    /** Only a user who holds gold coins may give some: the give button comes with the first coins received. */
    @Test
    public void giveComesWithGoldCoins() {
        TestApp.signIn("13800000004", "secret123");
        View give = goldCard().findViewById(R.id.wallet_item_button_give);
        // There is no positive condition to wait for while the button stays hidden, so the looper
        // is idled ten times before asserting it is not shown.
        for (int i = 0; i < 10; i++) {
            TestApp.idle();
        }
        assertFalse(give.isShown());

        TestApp.signIn("13800000002", "secret123");
        // User 10002 gives 300 coins to 10004; a freshly built wallet for 10004 must then show the
        // give button, since the first give view belongs to the older activity.
        TestApp.call(c -> RequestClient.giveGold(300, "10004", c));
        TestApp.signIn("13800000004", "secret123");
        View gold = goldCard();
        TestApp.waitFor(() -> gold.findViewById(R.id.wallet_item_button_give).isShown());
    }

    /**
     * Builds a new wallet for whoever is signed in and returns its second card, the gold card,
     * once all three cards exist.
     */
    private static View goldCard() {
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);
        return cards.getChildAt(1);
    }

    /** Without an answer from the backend the wallet says the network failed. */
    @Test
    public void unreachableBackendShowsNetworkError() {
        TestApp.signIn("13800000002", "secret123");
        // Stopping the server before the wallet is built leaves its request unanswered; tearDown
        // later calls stop a second time.
        BackendServer.stop();
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView title = wallet.findViewById(R.id.empty_view).findViewById(com.qmuiteam.qmui.R.id.empty_view_title);
        TestApp.waitFor(() -> wallet.getString(R.string.msg_code_network_error).equals(title.getText().toString()));
        // No cards are shown, only the empty view with the network-error title.
        assertEquals(0, ((ListView) wallet.findViewById(R.id.lv_wallet_list)).getChildCount());
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
