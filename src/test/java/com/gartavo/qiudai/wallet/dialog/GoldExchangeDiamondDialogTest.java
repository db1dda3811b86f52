/*
 * Walks the gold card's exchange button through two dialogs: first an amount dialog that shows the
 * balance and enforces the rules, then a confirm dialog, after which the wallet's cards reload.
 * Coins turn into diamonds one to one. 300 coins therefore take gold from 25000 to 24700 and
 * diamonds from 800 to 1100, and the backend's stored balance confirms the result.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GoldExchangeDiamondDialogTest {

    /**
     * Read at the end for the stored diamond balance.
     */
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

    /** The gold card's exchange takes a multiple of 100 within the balance, confirms it and turns the coins into diamonds. */
    @Test
    public void exchangesGoldForDiamonds() {
        TestApp.signIn("13800000002", "secret123");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);
        // The gold card's right-hand button opens the amount dialog; idle lets it show before it
        // is fetched as the latest dialog.
        cards.getChildAt(1).findViewById(R.id.wallet_item_button_right).performClick();
        TestApp.idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        assertEquals("25000", text(amount, R.id.total_gold_coin_value));
        EditText coins = amount.findViewById(R.id.change_gold_coin_value);
        // Too many coins toast role_b and reset the field to the 25000 balance.
        coins.setText("30000");
        assertEquals(wallet.getString(R.string.msg_code_coin_role_b), ShadowToast.getTextOfLatestToast());
        assertEquals("25000", coins.getText().toString());
        // tvCount previews the diamonds, so 250 shows 250, but submit rejects it with role_a since
        // it is no multiple of 100.
        coins.setText("250");
        assertEquals("250", text(amount, R.id.tvCount));
        amount.findViewById(R.id.submit).performClick();
        assertEquals(wallet.getString(R.string.msg_code_coin_role_a), ShadowToast.getTextOfLatestToast());

        coins.setText("300");
        amount.findViewById(R.id.submit).performClick();
        TestApp.idle();
        // Submitting 300 opens the confirm dialog, which repeats the amount with the coin unit;
        // the exchange happens only on its own submit.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("300" + wallet.getString(R.string.msg_code_coin), text(confirm, R.id.change_gold_coin_value));
        confirm.findViewById(R.id.submit).performClick();
        // Both cards update, and the amount dialog closes as well, not only the confirm.
        TestApp.waitFor(() -> "24700".equals(text(cards.getChildAt(1), R.id.wallet_item_num)));
        assertEquals("1100", text(cards.getChildAt(0), R.id.wallet_item_num));
        assertEquals(wallet.getString(R.string.msg_code_toast_exchange_ok), ShadowToast.getTextOfLatestToast());
        assertFalse(amount.isShowing());
        assertEquals(1100, server.state().balance("10002", "diamondAmount"));
    }

    /**
     * Dialog is no View, so dialogs and cards each need their own text reader.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
