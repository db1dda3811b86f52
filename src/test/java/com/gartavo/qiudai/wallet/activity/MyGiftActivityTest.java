/*
 * Follows a gift from being sent to being exchanged. A request made while signed in as the sender
 * delivers the gift to 10002. 10002's wallet then shows it on the third card, the card's detail
 * page lists the record, and MyGiftActivity exchanges it for gold. The Intent that started
 * MyGiftActivity is kept and handed back to the wallet with RESULT_OK. That handback is what makes
 * the wallet reload its cards, so the final checks depend on it.
 */
package com.gartavo.qiudai.wallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.zhy.http.okhttp.callback.StringCallback;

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

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tall enough for all three wallet cards to exist as ListView children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyGiftActivityTest {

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

    /** Gifts received in a room show on the gift card and in its records; my gifts exchanges their value for gold coins and the wallet reloads. */
    @Test
    public void exchangesReceivedGiftsForGold() {
        TestApp.signIn("13800000001", "secret123");
        // The response arrives through a callback, so it is passed out through an AtomicReference
        // and awaited before switching users; an error response becomes an AssertionError instead
        // of being ignored.
        AtomicReference<String> sent = new AtomicReference<>();
        RequestClient.sendGift("10001", "", "10002", "10002", 2, 5, "20001", 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                sent.set(response);
            }
        });
        TestApp.await(sent::get);
        // Signs in as the receiver only after the send has completed, so the wallet loads 10002's
        // gifts.
        TestApp.signIn("13800000002", "secret123");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);
        String unit = wallet.getString(R.string.msg_code_wallet_unit_ge);
        // The gift card shows the count with the ge unit, while the record below shows the value
        // +50 for the five gifts.
        assertEquals("5" + unit, text(cards.getChildAt(2).findViewById(R.id.wallet_item_num)));
        cards.getChildAt(2).findViewById(R.id.wallet_item_detail).performClick();
        Activity detail = TestApp.next();
        assertTrue(detail instanceof GiftDetailActivity);
        ListView records = detail.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> records.getChildCount() == 1);
        // The record's title sits in the first child of the row's first child group and its amount
        // in the row's second child, so these casts follow the row layout.
        assertEquals("Heart x5 from Xiaoyu", text(((ViewGroup) ((ViewGroup) records.getChildAt(0)).getChildAt(0)).getChildAt(0)));
        assertEquals("+50", text(((ViewGroup) records.getChildAt(0)).getChildAt(1)));

        cards.getChildAt(2).findViewById(R.id.wallet_item_button_long).performClick();
        // The started Intent is captured and built by hand rather than taken with next(), because
        // the same Intent has to be handed back to the wallet in receiveResult.
        Intent started = TestApp.await(TestApp::started);
        Activity gifts = TestApp.build(started);
        assertTrue(gifts instanceof MyGiftActivity);
        assertEquals("5", text(gifts.findViewById(R.id.tv_gift_number)));
        gifts.findViewById(R.id.btn_exchange).performClick();
        // Until the exchange dialog is up the latest dialog may be another one, so the await only
        // accepts a dialog that holds btn_gift_exchange.
        Dialog exchange = TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_gift_exchange) != null
                ? ShadowDialog.getLatestDialog() : null);
        // The gifts are worth 50 diamonds and exchange for 45 gold coins, 90 percent of their
        // value.
        assertEquals("50", text(exchange.findViewById(R.id.gift_exchange_diamond_value)));
        assertEquals("45", text(exchange.findViewById(R.id.gift_exchange_gold_coin_value)));
        exchange.findViewById(R.id.btn_gift_exchange).performClick();
        // The page reloads its count to 0, closes the dialog, toasts success and sets RESULT_OK.
        TestApp.waitFor(() -> "0".equals(text(gifts.findViewById(R.id.tv_gift_number))));
        assertFalse(exchange.isShowing());
        assertEquals(wallet.getString(R.string.msg_code_toast_exchange_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(gifts).getResultCode());

        // Delivering the result lets the wallet reload: the gift card drops to 0 and gold rises
        // from 25000 to 25045.
        shadowOf(wallet).receiveResult(started, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> ("0" + unit).equals(text(cards.getChildAt(2).findViewById(R.id.wallet_item_num))));
        assertEquals("25045", text(cards.getChildAt(1).findViewById(R.id.wallet_item_num)));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
