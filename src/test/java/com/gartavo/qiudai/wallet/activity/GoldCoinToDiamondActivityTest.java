/*
 * Starts GoldCoinToDiamondActivity directly with a gold_coin_number extra of 25000 and checks its
 * amount rules and a completed exchange. The extra sets the displayed balance and the cap for the
 * field. The exchange itself is settled by the backend, whose stored balances are read back
 * through the server field at the end. Coins turn into diamonds one to one, and only multiples of
 * 100 may be submitted.
 */
package com.gartavo.qiudai.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoldCoinToDiamondActivityTest {

    /**
     * Held so the test can read both wallets' balances after the page finishes.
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

    /** Nothing opens this page: started directly, it mirrors the coins as diamonds, caps them at the balance and exchanges multiples of 100. */
    @Test
    public void exchangesMultiplesOfAHundred() {
        TestApp.signIn("13800000002", "secret123");
        Activity page = Robolectric.buildActivity(GoldCoinToDiamondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoldCoinToDiamondActivity.class).putExtra("gold_coin_number", 25000)).setup().get();
        assertEquals("25000", text(page, R.id.my_gold_coin_number));
        EditText coins = page.findViewById(R.id.change_gold_coin_value);
        // 30000 is more than the 25000 shown, so the page toasts role_b and caps the diamond
        // preview at 25000.
        coins.setText("30000");
        assertEquals(page.getString(R.string.msg_code_coin_role_b), ShadowToast.getTextOfLatestToast());
        assertEquals("25000", text(page, R.id.change_diamond_number));
        // 250 previews as 250 diamonds, but it is no multiple of 100, so submit answers with
        // role_a.
        coins.setText("250");
        assertEquals("250", text(page, R.id.change_diamond_number));
        page.findViewById(R.id.submit).performClick();
        assertEquals(page.getString(R.string.msg_code_coin_role_a), ShadowToast.getTextOfLatestToast());

        // Exchange-all takes the whole 25000; the page then finishes with RESULT_OK and the
        // backend holds 0 gold and 800 + 25000 = 25800 diamonds.
        page.findViewById(R.id.exchange_all).performClick();
        assertEquals("25000", text(page, R.id.change_diamond_number));
        page.findViewById(R.id.submit).performClick();
        TestApp.waitFor(page::isFinishing);
        assertEquals(page.getString(R.string.msg_code_exchange_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(0, server.state().balance("10002", "goldAmount"));
        assertEquals(25800, server.state().balance("10002", "diamondAmount"));
    }

    /**
     * Reads a TextView's text by id from the page.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
