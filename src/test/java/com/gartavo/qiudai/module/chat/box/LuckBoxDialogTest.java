/*
 * Exercises the luck-box dialog reached from a room's gift panel, which is opened for account
 * 13800000004 through GiftDialogV4FragmentTest.openPanel. Each test taps the Gifts tab and then
 * the Silver box gift. It finds the box dialog by a view id it contains and keeps that dialog's
 * root view. Setup pauses the Choreographer, and teardown leaves any joined room before the
 * backend stops. Balances and wish gifts are read back from the backend as the signed-in user.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Stream;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The luck boxes, opened from the box among the room's gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckBoxDialogTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
        // While paused, the Choreographer runs frame callbacks only when the looper clock is
        // advanced, which keeps the dialog's animated state under the test's control.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Leaves the rooms while the backend is still up to receive it.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // One draw of the silver box costs its price and shows the prize, which the room's chat tells of; a ten-draw beyond the balance asks to recharge.
    @Test
    public void opensASilverBox() {
        View panel = GiftDialogV4FragmentTest.openPanel("13800000004");
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Gifts")));
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Silver box")));
        // await retries until the latest dialog holds btnOneOpen. Keeping its root view keeps
        // later lookups on this dialog even after another dialog opens.
        View boxes = TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOneOpen)).getRootView();
        // Ten idle passes let pending work on the paused main looper settle the box pages before
        // the draw is clicked.
        for (int i = 0; i < 10; i++) {
            TestApp.idle();
        }
        boxes.findViewById(R.id.btnOneOpen).performClick();
        View result = TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvResult)).getRootView();
        // The prize is random, so the test waits for whichever of the three names appears and
        // reuses it in the chat check.
        String prize = TestApp.await(() -> Stream.of("Candy", "Balloon", "Silver ring").filter(name -> TestApp.shown(result, name) != null).findFirst().orElse(null));
        // 980 is the balance after one silver draw, which shows the draw was charged.
        assertEquals(980, balance());
        View chat = GiftDialogV4FragmentTest.room(panel).findViewById(R.id.list_messages);
        // The room's chat line is built from two resource strings around the box name, followed by
        // the prize with count x1 for a single draw.
        TestApp.await(() -> TestApp.shown(chat, boxes.getContext().getString(R.string.msg_code_msg_holder_text_d) + "Silver box"
                + boxes.getContext().getString(R.string.msg_code_msg_holder_text_e) + prize + "x1"));

        // Each box page has its own btnTenOpen, so the gold one is reached as child 1 of the vpBox
        // pager.
        TestApp.tap(TestApp.shown(boxes, "Gold box"));
        ((ViewGroup) boxes.findViewById(R.id.vpBox)).getChildAt(1).findViewById(R.id.btnTenOpen).performClick();
        String recharge = boxes.getContext().getString(R.string.msg_code_chat_yue_notenought_for_recharge);
        // A ten-draw that costs more than the balance shows the recharge prompt in a new dialog
        // instead of drawing.
        TestApp.await(() -> TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), recharge));
        // An unchanged 980 shows the refused draw charged nothing.
        assertEquals(980, balance());
    }

    // The box's wish entry opens the wish sheet; the chosen gift becomes the user's wish.
    @Test
    public void setsAWish() {
        View panel = GiftDialogV4FragmentTest.openPanel("13800000004");
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Gifts")));
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Silver box")));
        // This time the dialog is recognised by lwvPro, the wish entry.
        View boxes = TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lwvPro)).getRootView();
        TestApp.tap(TestApp.await(() -> TestApp.shown(boxes, "10")));
        // The wish sheet is recognised by its submit button.
        View wishes = TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit)).getRootView();
        TestApp.tap(TestApp.await(() -> TestApp.shown(wishes, "Balloon")));
        wishes.findViewById(R.id.btnSubmit).performClick();
        // The only sign of success on screen is the commit-ok toast, which is polled for.
        TestApp.waitFor(() -> boxes.getContext().getString(R.string.msg_code_commit_ok).equals(ShadowToast.getTextOfLatestToast()));
        JSONArray gifts = JSON.parseArray(TestApp.call(c -> RequestClient.queryUserWishGift("1", c)).getData());
        // The chosen gift, Balloon, is expected at index 1 of box "1"'s wish list, marked isUsed
        // 1.
        assertEquals(1, gifts.getJSONObject(1).getIntValue("isUsed"));
    }

    /**
     * Reads the diamonds of whichever user Preferences holds at call time.
     */
    private static long balance() {
        return TestApp.call(c -> RequestClient.getAllDiamond(Preferences.getUser().getUid(), Preferences.getUser().getAccessToken(), c))
                .getObject(WalletItem.class).getDiamondAmount();
    }
}
