/*
 * Runs the gift panel's bottle items against the backend server, with the panel opened for a plain
 * member through GiftDialogV4FragmentTest.openPanel. Both tests go the same way: choose an item,
 * confirm the purchase sheet, where descLayout is the buy action and tvTotalDiamond shows the
 * price, then check that the balance reads 990 after a purchase of 10. One test reads the balance
 * from the panel's diamond label, and the other asks the wallet endpoint directly.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4FragmentTest;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Stream;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The lucky bottles in the backpack of the gift panel: the keys to open one are bought, then it
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BottleResultDialogTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // A gift that carries a bottle the user holds tells what it may bring, and is sent once its prop is bought.
    @Test
    public void offersTheBottleGift() {
        View panel = GiftDialogV4FragmentTest.openPanel("13800000004");
        TestApp.tap(TestApp.shown(panel, "Gifts"));
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Wishing bottle")));
        // The gift's description names the prize the bottle may bring.
        assertNotNull(TestApp.shown(panel, "赠送 Lucky bottle for a chance to get Balloon"));
        // Every mic is chosen as a recipient, so the send has a target.
        panel.findViewById(R.id.btnCheckAllMic).performClick();
        panel.findViewById(R.id.btn_gift).performClick();
        View buy = TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.descLayout));
        // The purchase sheet shows a price of 10 diamonds.
        assertEquals("10", ((TextView) buy.getRootView().findViewById(R.id.tvTotalDiamond)).getText().toString());
        buy.performClick();
        TextView diamonds = panel.findViewById(R.id.tv_zuanshi);
        // The panel's balance label is polled until the purchase shows in it.
        TestApp.waitFor(() -> "990".contentEquals(diamonds.getText()));
    }

    // Buying the key for one opening costs its price and shows what came out of the bottle's own prizes.
    @Test
    public void buysAndOpensOneBottle() {
        View panel = GiftDialogV4FragmentTest.openPanel("13800000004");
        panel.findViewById(R.id.layout_pack).performClick();
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Lucky bottle")));
        // The option for a single opening starts the purchase of its key.
        TestApp.tap(TestApp.shown(panel, "玩1次"));
        View buy = TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.descLayout));
        assertEquals("10", ((TextView) buy.getRootView().findViewById(R.id.tvTotalDiamond)).getText().toString());
        buy.performClick();
        // The result dialog is recognised by its replay button.
        View result = TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnRePlay)).getRootView();
        // The prize that comes out may be any of the bottle's three, so the wait passes as soon as
        // one of them shows.
        TestApp.await(() -> Stream.of("Balloon", "Teddy", "Star").filter(prize -> TestApp.shown(result, prize) != null).findFirst().orElse(null));
        // The balance is checked at the wallet endpoint through TestApp.call, with the signed-in
        // user's uid and token, not through the panel label.
        assertEquals(990, TestApp.call(c -> RequestClient.getAllDiamond(Preferences.getUser().getUid(), Preferences.getUser().getAccessToken(), c))
                .getObject(WalletItem.class).getDiamondAmount());
    }
}
