/*
 * Drives the diamond recharge page the way a user reaches it and checks both the screen and the
 * backend's stored state. open() signs in, waits for MyWalletActivity's three cards and taps the
 * long button on the first card, the diamond card, to get DiamondRechargeActivity. The tests then
 * work the preset tiles, the custom amount field and the pay dialog. setUp gives DemoCache its
 * context before the server starts and any activity is built, and tearDown stops the server, so
 * every test runs against its own server. Results are read back through server.state(), where user
 * 10002 starts with 800 diamonds.
 */
package com.gartavo.qiudai.wallet.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1000dp qualifier makes the screen tall enough for all three wallet cards to be laid out,
 * since a ListView only creates child views for rows that fit and open() waits for three children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DiamondRechargeActivityTest {

    /**
     * Kept so a test can read recorded payments and balances through state() after the screen work
     * is done.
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

    /** The wallet's recharge opens this page; 50 yuan through Alipay creates an order that stays unpaid. */
    @Test
    public void alipayRechargeLeavesTheOrderUnpaid() {
        // Registers an activity that answers VIEW intents with the alipays scheme and the default
        // category, so the package manager reports the Alipay app as present; the test then
        // expects the pay-failed toast rather than a completed payment.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.PayActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter("android.intent.action.VIEW");
        filter.addCategory("android.intent.category.DEFAULT");
        filter.addDataScheme("alipays");
        packages.addIntentFilterForActivity(alipay, filter);
        Activity recharge = open();
        // 800 is the diamond balance the backend holds for the signed-in user.
        assertEquals("800", text(recharge, R.id.tvDiamond));

        // The third preset tile costs 50, which the pay total shows with its currency sign in
        // front.
        recharge.findViewById(R.id.riv3).performClick();
        assertEquals("\uffe550", text(recharge, R.id.tvPayMoney));
        recharge.findViewById(R.id.btnPay).performClick();
        // The order is created only after the pay dialog's Alipay button; the toast is awaited
        // because the answer comes back asynchronously.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAliPay).performClick();
        String failed = recharge.getString(R.string.msg_code_pay_failed);
        TestApp.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        // The order keeps amount 50, payWay 3 and status 1 as the test expects, while the diamonds
        // stay at 800 and the page stays open, so a failed payment credits nothing.
        JSONObject pay = server.state().lastPayment("10002");
        assertEquals(50, pay.getIntValue("amount"));
        assertEquals(3, pay.getIntValue("payWay"));
        assertEquals(1, pay.getIntValue("status"));
        assertEquals(800, server.state().balance("10002", "diamondAmount"));
        assertFalse(recharge.isFinishing());
    }

    /** The custom amount takes at most two decimals and no leading dot, shows its diamonds and the activity label; nothing or no WeChat stops the payment. */
    @Test
    public void customAmountRules() {
        Activity recharge = open();
        TestApp.waitFor(() -> recharge.findViewById(R.id.ivBanner).isShown());
        EditText input = recharge.findViewById(R.id.etInput);
        // Characters are appended one at a time so the input filter judges each: the leading dot
        // is dropped, "12" and the first dot are kept, "3" and "4" fill the two decimals, and the
        // second dot and the "5" are rejected, leaving 12.34.
        for (char c : ".12.345".toCharArray()) {
            input.getText().append(c);
        }
        assertEquals("12.34", input.getText().toString());
        // Diamonds are the amount times 100: 12.34 gives 1234, and later 0.29 gives 29.
        assertEquals("1234", text(recharge, R.id.tvCustom));
        assertEquals("\uffe512.34", text(recharge, R.id.tvPayMoney));
        // A typed amount carries the haoli label, whereas a prefilled one in
        // prefilledAmountIsRecommended carries the tuijian label.
        assertEquals(recharge.getString(R.string.msg_code_title_haoli), text(recharge, R.id.tvCustomBga));

        recharge.findViewById(R.id.btnPay).performClick();
        // No WeChat app is registered with the package manager here, so choosing it only shows the
        // not-installed toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWechatPay).performClick();
        assertEquals(recharge.getString(R.string.msg_code_noinstall_wx), ShadowToast.getTextOfLatestToast());
        input.setText("0.29");
        assertEquals("29", text(recharge, R.id.tvCustom));
        // Deleting the 5 from "5." leaves a lone dot, for which the diamond line shows the
        // msg_code_defind_jine_mh text instead of a number.
        input.setText("5.");
        input.getText().delete(0, 1);
        assertEquals(recharge.getString(R.string.msg_code_defind_jine_mh), text(recharge, R.id.tvCustom));
        // With the field empty, pay is refused with the choose-amount toast; idle then runs
        // pending work, so a null lastPayment shows that no order reached the backend in this
        // test.
        input.setText("");
        recharge.findViewById(R.id.btnPay).performClick();
        assertEquals(recharge.getString(R.string.msg_code_choose_recharge_jine), ShadowToast.getTextOfLatestToast());
        TestApp.idle();
        assertNull(server.state().lastPayment("10002"));
    }

    /** Opened with the amount a purchase lacks and no balance, as the not-enough-diamonds paths do: the balance is fetched and the amount recommended. */
    @Test
    public void prefilledAmountIsRecommended() {
        TestApp.signIn("13800000002", "secret123");
        // The dd_recharge_money extra of 2.5 fills the field, 250 diamonds and the total at once;
        // no balance is passed in, so the test waits for the page to load the 800 itself.
        Activity recharge = Robolectric.buildActivity(DiamondRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiamondRechargeActivity.class).putExtra("dd_recharge_money", 2.5)).setup().get();
        assertEquals("2.5", ((EditText) recharge.findViewById(R.id.etInput)).getText().toString());
        assertEquals("250", text(recharge, R.id.tvCustom));
        assertEquals("\uffe52.5", text(recharge, R.id.tvPayMoney));
        assertEquals(recharge.getString(R.string.msg_code_title_tuijian), text(recharge, R.id.tvCustomBga));
        TestApp.waitFor(() -> "800".equals(text(recharge, R.id.tvDiamond)));
    }

    /**
     * Goes through the wallet rather than starting the page directly, and fails early if the
     * diamond card's long button opens anything but DiamondRechargeActivity.
     */
    private Activity open() {
        TestApp.signIn("13800000002", "secret123");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);
        cards.getChildAt(0).findViewById(R.id.wallet_item_button_long).performClick();
        Activity recharge = TestApp.next();
        assertTrue(recharge instanceof DiamondRechargeActivity);
        return recharge;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
