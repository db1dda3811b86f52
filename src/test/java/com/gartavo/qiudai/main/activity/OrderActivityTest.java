/*
 * Reaches OrderActivity the way a buyer does, then pays and checks the results against the
 * backend. openOrder signs in, builds GodInfoActivity for god 10002, and keeps clicking btn_order
 * until an activity is started, which it then builds. payDialog brings up the payment dialog and
 * returns it only once it shows the expected diamond balance. Balances and coupons are checked
 * afterwards with direct RequestClient calls on a BackendServer started fresh for each test.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.dialog.OrderCouponDialog;
import com.gartavo.qiudai.main.model.OrderCoupon;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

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
 * Ordering a companion from the God's homepage: the order screen prices the God's first service,
 * and paying from the diamond balance places the order and opens the chat with the God.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private Activity openOrder(String phone) {
        TestApp.signIn(phone, "secret123");
        Activity god = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class).putExtra("godUid", "10002"));
        // TestApp.await repeats the lambda until it returns non-null. The order button starts
        // nothing until the homepage has loaded, so the click is retried on every round.
        return TestApp.await(() -> {
            god.findViewById(R.id.btn_order).performClick();
            Intent next = TestApp.started();
            return next == null ? null : TestApp.build(next);
        });
    }

    /**
     * Returns only a dialog whose tvMyDiamond equals the balance given. The balance loads
     * asynchronously, so a pay dialog with stale or empty text is dismissed and submit is clicked
     * again on a later round.
     */
    private static Dialog payDialog(Activity order, String balance) {
        return TestApp.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // An AlertDialog that is showing is the busy-god warning. It is confirmed and null is
            // returned, so the next round looks for the pay dialog.
            if (shown instanceof AlertDialog && shown.isShowing()) {
                // The God serves an order already: ordering anyway goes on to pay.
                ((AlertDialog) shown).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                return null;
            }
            // A pay dialog already showing with the right balance is returned as it is, rather
            // than clicking submit again and opening a second one.
            TextView shownBalance = shown == null || !shown.isShowing() ? null : shown.findViewById(R.id.tvMyDiamond);
            if (shownBalance != null && balance.equals(shownBalance.getText().toString())) {
                return shown;
            }
            order.findViewById(R.id.btn_submit_order).performClick();
            Dialog pay = ShadowDialog.getLatestDialog();
            TextView mine = pay == null ? null : pay.findViewById(R.id.tvMyDiamond);
            if (mine != null && balance.equals(mine.getText().toString())) {
                return pay;
            }
            // Only a pay dialog with the wrong balance is dismissed. A dialog without tvMyDiamond
            // is left alone.
            if (mine != null) {
                pay.dismiss();
            }
            return null;
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Proves an order paid with diamonds is placed, charged and leads to the chat with the God. */
    @Test
    public void payWithDiamondsPlacesOrderAndOpensChat() {
        Activity order = openOrder("13800000001");
        assertTrue(order instanceof OrderActivity);
        // One unit of the first service totals ￥20.
        TestApp.waitFor(() -> "￥20".equals(text(order, R.id.tv_actual_amount)));
        assertEquals("MOBA", text(order, R.id.tv_game));
        order.findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(order, R.id.tv_count));
        // The plus button makes 2 units, and 2 × 2000 diamonds per unit gives 4000.
        assertEquals("4000", text(order, R.id.tv_disbursements_diamond));

        // 13800000001 starts with 5000 diamonds.
        Dialog pay = payDialog(order, "5000");
        assertEquals("4000", ((TextView) pay.findViewById(R.id.tvNeedDiamond)).getText().toString());
        pay.findViewById(R.id.btnDiamondPay).performClick();

        Intent chat = TestApp.await(TestApp::started);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("wp_10002", chat.getStringExtra("account"));
        assertEquals(order.getString(R.string.msg_code_take_order_success), ShadowToast.getTextOfLatestToast());
        UserBean me = Preferences.getUser();
        // The backend balance after paying is 5000 − 4000 = 1000.
        assertEquals(1000, TestApp.call(c -> RequestClient.getAllDiamond(me.getUid(), me.getAccessToken(), c))
                .getObject(WalletItem.class).getDiamondAmount());
    }

    /** Proves a coupon picked in the coupon sheet lowers the total and is spent with the order. */
    @Test
    public void couponLowersTotalAndIsSpent() {
        Activity order = openOrder("13800000001");
        order.findViewById(R.id.layout_coupon).performClick();
        TestApp.idle();
        // The coupon sheet is a fragment, so it is found among the activity's fragments after idle
        // lets it attach.
        View sheet = ((FragmentActivity) order).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderCouponDialog).findFirst().get().getView();
        RecyclerView coupons = sheet.findViewById(R.id.rvCoupon);
        TestApp.waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        TestApp.row(coupons, 0).findViewById(R.id.layout).performClick();
        sheet.findViewById(R.id.btnConfirm).performClick();
        // The coupon takes one unit of 2000 down to 1500, so it is worth 500 diamonds.
        assertEquals("1500", text(order, R.id.tv_disbursements_diamond));

        payDialog(order, "5000").findViewById(R.id.btnDiamondPay).performClick();
        TestApp.await(TestApp::started);
        UserBean me = Preferences.getUser();
        // The backend balance after paying is 5000 − 1500 = 3500.
        assertEquals(3500, TestApp.call(c -> RequestClient.getAllDiamond(me.getUid(), me.getAccessToken(), c))
                .getObject(WalletItem.class).getDiamondAmount());
        // The coupon list now comes back empty, because the coupon was spent with the order.
        assertEquals(0, TestApp.call(c -> RequestClient.getCouponV2(1, "20", "1", 1, c)).getList(OrderCoupon.class).size());
    }

    /** Proves a service in buy-2-get-1 starts at three units, charges two and is ordered as such once. */
    @Test
    public void buyTwoGetOneChargesTwoOfThree() {
        UserBean god = TestApp.signIn("13800000002", "secret123");
        // As god 10002, puts the service into the buy-two-get-one offer before the buyer opens the
        // order screen.
        TestApp.call(c -> RequestClient.updateLimitActivity(god.getUid(), god.getAccessToken(), "1", 1, "2", c));
        Activity order = openOrder("13800000001");
        // The count starts at 3 but only two units are charged: 2 × 2000 = 4000.
        TestApp.waitFor(() -> "3".equals(text(order, R.id.tv_count)));
        assertEquals("4000", text(order, R.id.tv_disbursements_diamond));
        payDialog(order, "5000").findViewById(R.id.btnDiamondPay).performClick();
        assertEquals(P2PMessageActivity.class.getName(), TestApp.await(TestApp::started).getComponent().getClassName());

        // The same buyer's next order, with 1000 diamonds left, starts back at one unit. The offer
        // applies to that buyer's first order only.
        Activity again = openOrder("13800000001");
        payDialog(again, "1000").dismiss();
        TestApp.idle();
        assertEquals("1", text(again, R.id.tv_count));
    }

    /** Proves the service's own price is charged whatever the client sends, and a God serving that order warns the next buyer first. */
    @Test
    public void busyGodWarnsBeforeTheServicePriceIsPaid() {
        UserBean dawei = TestApp.signIn("13800000004", "secret123");
        // "0.01" is sent as the price, yet the buyer's balance ends at 0. That shows the service's
        // own price was charged, not the amount the client sent.
        assertTrue(TestApp.call(c -> RequestClient.addOrder(dawei.getUid(), dawei.getAccessToken(), "3", "10002", "0.01", 1, "game",
                "", null, false, c)).isSuccess());
        assertEquals(0, TestApp.call(c -> RequestClient.getAllDiamond(dawei.getUid(), dawei.getAccessToken(), c))
                .getObject(WalletItem.class).getDiamondAmount());

        Activity order = openOrder("13800000001");
        View busy = order.findViewById(R.id.layout_ordering);
        // Because 10002 is now serving that order, the busy notice shows on the order screen.
        TestApp.waitFor(() -> busy.getVisibility() == View.VISIBLE);
        order.findViewById(R.id.btn_submit_order).performClick();
        // Submitting first shows the busy warning. Confirming it moves on to the pay dialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView mine = TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvMyDiamond));
        // The pay dialog then settles on the buyer's full 5000.
        TestApp.waitFor(() -> "5000".equals(mine.getText().toString()));
    }

    /** Proves a balance short of the total offers only the payment SDKs, which answer not installed. */
    @Test
    public void shortBalanceOffersOnlyRecharge() {
        // 13800000004 has 1000 diamonds.
        Activity order = openOrder("13800000004");
        order.findViewById(R.id.iv_add).performClick();
        // Two units make 4000, which is more than the 1000 balance.
        TestApp.waitFor(() -> "4000".equals(text(order, R.id.tv_disbursements_diamond)));
        Dialog pay = payDialog(order, "1000");
        // A balance short of the total hides diamond payment.
        assertEquals(View.GONE, pay.findViewById(R.id.btnDiamondPay).getVisibility());
        // WeChat is not installed under Robolectric, so the tap only shows the not-installed toast
        // and closes the dialog.
        pay.findViewById(R.id.btnWechatPay).performClick();
        assertEquals(order.getString(R.string.msg_code_noinstall_wx), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isShowing());
    }
}
