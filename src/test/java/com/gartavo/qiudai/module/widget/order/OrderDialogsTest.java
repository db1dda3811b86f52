/*
 * Robolectric tests of the order dialogs, each built straight on a MyOrderActivity host against a
 * BackendServer. Setup signs the buyer in and places one order, whose id most tests use. confirm
 * shows a dialog, picks a reason and confirms, then waits until the dialog's callback sets
 * refreshed and clears it again. The helpers order and diamonds read the server afresh on every
 * call. Tests that act as the God sign that account in first, because the dialogs act for whoever
 * is signed in.
 */
package com.gartavo.qiudai.module.widget.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The order dialogs (nothing opens them yet): the buyer cancels or asks a refund, the God refuses
 * the order or the refund; each sends its status and reason and tells the screen to reload, and
 * the other party hears of it in its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDialogsTest {

    private UserBean buyer;
    private String orderId;
    private Activity host;
    /**
     * The flag is shared by every dialog's callback; confirm clears it after each wait, so the
     * next dialog has to set it again.
     */
    private final AtomicBoolean refreshed = new AtomicBoolean();

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
        buyer = TestApp.signIn("13800000001", "secret123");
        // Each test starts from this one order, with its id taken from the reply's JSON.
        orderId = TestApp.call(c -> RequestClient.addOrder(buyer.getUid(), buyer.getAccessToken(), "1", "10002", "20", 1, "game",
                "2024-01-01 10:00:00", null, false, c)).getObject(JSONObject.class).getString("orderId");
        // The host only gives the dialogs a context; the test opens the dialogs itself.
        host = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * The reason is picked after show, because the views exist only once the dialog is shown; the
     * dialog must have closed by the time the callback has fired.
     */
    private void confirm(Dialog dialog, int reason) {
        dialog.show();
        dialog.findViewById(reason).performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();
        TestApp.waitFor(refreshed::get);
        refreshed.set(false);
        assertFalse(dialog.isShowing());
    }

    private JSONObject order() {
        return order(orderId);
    }

    private JSONObject order(String id) {
        return TestApp.call(c -> RequestClient.getOrderDetail(buyer.getUid(), buyer.getAccessToken(), id, c)).getObject(JSONObject.class);
    }

    private int diamonds() {
        return TestApp.call(c -> RequestClient.getAllDiamond(buyer.getUid(), buyer.getAccessToken(), c)).getObject(WalletItem.class).getDiamondAmount();
    }

    /** Proves a buyer's cancel sends status 15 with the chosen reason and refunds; a second one is refused. */
    @Test
    public void buyerCancelsOnceAndIsRefunded() {
        // 3000 with the order placed and 5000 after the cancel: the 2000 the order held comes
        // back.
        assertEquals(3000, diamonds());
        OrderCancelDialog dialog = new OrderCancelDialog(host, orderId, "10002").setCallBack(() -> refreshed.set(true));
        dialog.show();
        TextView count = dialog.findViewById(R.id.tvCount);
        // The count is loaded asynchronously; "0/3)" shows the day's cancels have arrived before
        // confirming.
        TestApp.waitFor(() -> count.getText().toString().endsWith("0/3)"));
        confirm(dialog, R.id.rb_03);
        assertEquals(host.getString(R.string.msg_code_order_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(15, order().getIntValue("orderStatus"));
        // The radio button rb_03 reaches the server as reason "3".
        assertEquals("3", order().getString("reason"));
        assertEquals(5000, diamonds());

        // The same order cannot be cancelled twice: the second confirm brings the server's refusal
        // and the dialog stays open.
        dialog.show();
        dialog.findViewById(R.id.btnConfirm).performClick();
        TestApp.waitFor(() -> "This order can't be changed now".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
    }

    /** Proves each cancel counts toward the day's three, shown as used of the limit, and a fourth is refused. */
    @Test
    public void cancelsCountTowardTheDailyLimit() {
        for (int i = 0; i < 3; i++) {
            // The first round reuses the setup order and each later round places a new one, so the
            // shown count before round i is i.
            String placed = i == 0 ? orderId : TestApp.call(c -> RequestClient.addOrder(buyer.getUid(), buyer.getAccessToken(), "1", "10002",
                    "20", 1, "game", "", null, false, c)).getObject(JSONObject.class).getString("orderId");
            OrderCancelDialog dialog = new OrderCancelDialog(host, placed, "10002").setCallBack(() -> refreshed.set(true));
            dialog.show();
            TextView count = dialog.findViewById(R.id.tvCount);
            String used = "(used " + i + "/3)";
            TestApp.waitFor(() -> count.getText().toString().endsWith(used));
            confirm(dialog, R.id.rb_01);
        }
        String fourth = TestApp.call(c -> RequestClient.addOrder(buyer.getUid(), buyer.getAccessToken(), "1", "10002", "20", 1, "game",
                "", null, false, c)).getObject(JSONObject.class).getString("orderId");
        OrderCancelDialog dialog = new OrderCancelDialog(host, fourth, "10002").setCallBack(() -> refreshed.set(true));
        dialog.show();
        TextView count = dialog.findViewById(R.id.tvCount);
        TestApp.waitFor(() -> count.getText().toString().endsWith("(used 3/3)"));
        // With 3 of 3 used, the confirm is refused and the fourth order keeps status 2.
        dialog.findViewById(R.id.btnConfirm).performClick();
        TestApp.waitFor(() -> "You can cancel 3 orders a day".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, order(fourth).getIntValue("orderStatus"));
    }

    /** Proves a refund request (6) and the God's refusal of it (8) each reach the order. */
    @Test
    public void godRefusesBuyersRefund() {
        confirm(new OrderRefundDialog(host, orderId, "10002").setCallBack(() -> refreshed.set(true)), R.id.rb_02);
        assertEquals(6, order().getIntValue("orderStatus"));
        // The refusal is made from the God's account, which is signed in before its dialog is
        // built.
        TestApp.signIn("13800000002", "secret123");
        confirm(new OrderRefuseOfRefundDialog(host, orderId, "10002").setCallBack(() -> refreshed.set(true)), R.id.rb_04);
        assertEquals(host.getString(R.string.msg_code_operate_success), ShadowToast.getTextOfLatestToast());
        assertEquals(8, order().getIntValue("orderStatus"));
        // rb_04 arrives as reason "4", as rb_03 did in the cancel.
        assertEquals("4", order().getString("reason"));
    }

    /** The chat of the user signed in with the account shows the text. */
    private static void chatShows(String account, String text) {
        // The chat is opened with the other party's account and waited on until the text appears.
        Activity chat = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("account", account));
        TestApp.waitFor(() -> TestApp.shown(chat.getWindow().getDecorView(), text) != null);
    }

    /** Proves the God learns of the order in its chat; the refusal shows the new-user tip, sends status 16, refunds and tells the buyer. */
    @Test
    public void godRefusesOrder() {
        TestApp.signIn("13800000002", "secret123");
        // Placing the order alone sent the God this chat notice.
        chatShows("wp_10001", "Xiaoyu placed order [ " + orderId + " ] with you. Accept it from your orders.");
        OrderRefuseDialog dialog = new OrderRefuseDialog(host, orderId, buyer.getUid()).setCallBack(() -> refreshed.set(true));
        dialog.show();
        TextView count = dialog.findViewById(R.id.tvCount);
        TestApp.waitFor(() -> count.getText().toString().endsWith("0/3)"));
        // The tip that OrderRefuseDialog shows is visible before the reason is picked.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvTip).getVisibility());
        confirm(dialog, R.id.rb_05);
        assertEquals(host.getString(R.string.msg_code_order_refused), ShadowToast.getTextOfLatestToast());
        assertEquals(16, order().getIntValue("orderStatus"));
        // The refusal gives the held diamonds back: 3000 becomes 5000, as a cancel does.
        assertEquals(5000, diamonds());
        // The buyer is signed back in to read the buyer's side of the chat.
        TestApp.signIn("13800000001", "secret123");
        chatShows("wp_10002", "Ajie refused your order [ " + orderId + " ]; the diamonds are back in your wallet.");
    }
}
