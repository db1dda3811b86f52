/*
 * Opens the gold card's give dialog from MyWalletActivity and checks its amount and receiver rules
 * and a completed transfer. open() stores the wallet's card list in the cards field so a test can
 * watch the gold card refresh after the dialog closes. A give goes through a second confirm dialog
 * before any coins move. The backend's stored balances confirm both sides of the transfer.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GiveGoldDialogTest {

    private BackendServer server;
    /**
     * Set by open() and read after the give to see the gold card's new balance.
     */
    private ListView cards;

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The gold card's give shows what the receiver gets, confirms the receiver's name and moves the coins. */
    @Test
    public void givesGoldAfterConfirmingTheReceiver() {
        Dialog give = open();
        ((EditText) give.findViewById(R.id.change_gold_coin_value)).setText("300");
        // The receiver gets 90 percent, so 300 coins show as 270.
        TestApp.waitFor(() -> "270".equals(text(give, R.id.tvCount)));
        ((EditText) give.findViewById(R.id.giveTargetUid)).setText("10003");
        give.findViewById(R.id.submit).performClick();
        // The confirm dialog is told apart from the give dialog by not being it and by holding
        // tv_sub_info; it names the 300 coins and the receiver with ID 10003.
        Dialog confirm = TestApp.await(() -> ShadowDialog.getLatestDialog() != give && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub_info) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals("是否确定赠送300金币给", text(confirm, R.id.tv_dialog_info));
        assertEquals("Momo(ID:10003)？", text(confirm, R.id.tv_sub_info));
        confirm.findViewById(R.id.btn_ok).performClick();
        // The sender's card falls from 25000 to 24700, the full 300, while the receiver's backend
        // balance shows the 270.
        TestApp.waitFor(() -> "24700".equals(((TextView) cards.getChildAt(1).findViewById(R.id.wallet_item_num)).getText().toString()));
        assertFalse(give.isShowing());
        assertEquals(270, server.state().balance("10003", "goldAmount"));
    }

    /** Amounts are multiples of 100 up to the balance, the receiver is required, and an unknown receiver gets the server's answer. */
    @Test
    public void amountAndReceiverChecks() {
        Dialog give = open();
        EditText coins = give.findViewById(R.id.change_gold_coin_value);
        // Over the balance, this dialog toasts role_c and clamps the field to 25000, where the
        // exchange dialog shows role_b for the same case.
        coins.setText("30000");
        assertEquals(give.getContext().getString(R.string.msg_code_coin_role_c), ShadowToast.getTextOfLatestToast());
        assertEquals("25000", coins.getText().toString());
        // 250 fails the multiple-of-100 rule and give-all fills 25000; the receiver check is
        // reached only once the amount passes.
        coins.setText("250");
        give.findViewById(R.id.submit).performClick();
        assertEquals(give.getContext().getString(R.string.msg_code_coin_role_a), ShadowToast.getTextOfLatestToast());
        give.findViewById(R.id.tvGiveAll).performClick();
        assertEquals("25000", coins.getText().toString());
        give.findViewById(R.id.submit).performClick();
        assertEquals(give.getContext().getString(R.string.msg_code_please_enter_given_target), ShadowToast.getTextOfLatestToast());
        ((EditText) give.findViewById(R.id.giveTargetUid)).setText("99999");
        give.findViewById(R.id.submit).performClick();
        TestApp.waitFor(() -> "No such user".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(give.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(25000, server.state().balance("10002", "goldAmount"));
    }

    /**
     * Signs in as 10002, waits for the three cards and taps the gold card's give button; idle lets
     * the dialog show before it is taken as the latest dialog and checked for the 25000 balance.
     */
    private Dialog open() {
        TestApp.signIn("13800000002", "secret123");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);
        cards.getChildAt(1).findViewById(R.id.wallet_item_button_give).performClick();
        TestApp.idle();
        Dialog give = ShadowDialog.getLatestDialog();
        assertEquals("25000", text(give, R.id.total_gold_coin_value));
        return give;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
