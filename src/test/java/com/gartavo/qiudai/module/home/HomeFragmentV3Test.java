/*
 * Tests the home tab of MainActivity against a BackendServer started and stopped around each test.
 * Most tests go through openHome. It signs in account 13800000004 and builds MainActivity. It
 * expects the RedPacketActivity that opens first and waits for the companions list to hold two
 * items. Results are checked through views, toasts, started intents and follow-up backend calls.
 * One test stops the backend before building the screen to see the error state. Another first
 * signs in a second account to change its profile, so that openHome sees the change.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.module.coupon.MyCouponActivity;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tab of the main screen: the companions list, its filter, the quick-match cards, the
 * invitation entry and the welcome red packet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentV3Test {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Dawei (male) on the home tab, once the welcome red packet popped up; the list shows Momo,
     * then the promotion row.
     */
    private static Activity openHome() {
        // The red-packet check and the two-item wait below are written for this account.
        TestApp.signIn("13800000004", "secret123");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first activity started on entering the main screen is the welcome red packet.
        assertTrue(TestApp.next() instanceof RedPacketActivity);
        RecyclerView list = main.findViewById(R.id.rvPlayer);
        // Waits for the backend to fill the list before any test reads a row.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        return main;
    }

    // Lists companions of the other sex; follow reaches the backend; a companion in a room opens that room.
    @Test
    public void listsCompanionsFollowsAndOpensTheirRoom() {
        Activity main = openHome();
        RecyclerView list = main.findViewById(R.id.rvPlayer);
        View momo = TestApp.row(list, 0);
        assertEquals("Momo", ((TextView) momo.findViewById(R.id.tvName)).getText().toString());
        // A visible tvStatus marks the companion as in a room, which the click at the end relies
        // on.
        assertEquals(View.VISIBLE, momo.findViewById(R.id.tvStatus).getVisibility());

        momo.findViewById(R.id.ivAttention).performClick();
        TestApp.waitFor(() -> main.getString(R.string.msg_code_chat_attention_success).equals(ShadowToast.getTextOfLatestToast()));
        // The row is fetched again instead of reusing momo, since the adapter may rebind it after
        // the follow.
        assertEquals(View.GONE, TestApp.row(list, 0).findViewById(R.id.ivAttention).getVisibility());
        // Confirms on the backend that 10003 is among the followed ids.
        assertTrue(TestApp.call(c -> RequestClient.myFocusedIds("user", c)).getData().contains("10003"));

        TestApp.row(list, 0).performClick();
        Intent room = TestApp.started();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        // Opening a companion who is in a room starts LiveActivity with that room's id, here
        // 20002.
        assertEquals("20002", room.getStringExtra("roomId"));
    }

    // The filter's sex choice reloads the list and is kept for the next time the filter opens; its top age "40+" keeps Ajie, past 40.
    @Test
    public void filterReloadsTheListAndIsKept() {
        TestApp.signIn("13800000002", "secret123");
        // As account 13800000002, sets the profile name to Ajie with a 1980 birth date, so Ajie is
        // past 40. openHome then signs in the viewer account.
        TestApp.call(c -> RequestClient.updateUserInfo("Ajie", 0, "1980-03-15", "", "", "", "", c));
        Activity main = openHome();
        RecyclerView list = main.findViewById(R.id.rvPlayer);
        main.findViewById(R.id.tvFilter).performClick();
        // By default the age range runs up to "40+", so nobody over 40 is left out.
        assertEquals("18-40+", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAge)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMale).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        // After choosing male and Done, the reloaded list shows Ajie first and still holds two
        // items.
        TestApp.waitFor(() -> "Ajie".contentEquals(((TextView) TestApp.row(list, 0).findViewById(R.id.tvName)).getText()));
        assertEquals(2, list.getAdapter().getItemCount());

        main.findViewById(R.id.tvFilter).performClick();
        TextView male = ShadowDialog.getLatestDialog().findViewById(R.id.btnMale);
        // Reopening the filter shows Male picked, with its text white, so the choice was kept.
        assertEquals(Color.WHITE, male.getCurrentTextColor());
    }

    // The game and party quick-match cards find a companion and a room.
    @Test
    public void quickMatchCardsOpenWhatTheyFind() {
        Activity main = openHome();
        RecyclerView cards = main.findViewById(R.id.rvPlayFast);
        String[] opens = {GodInfoActivity.class.getName(), LiveActivity.class.getName()};
        // Card 0 opens a companion's page and card 1 a room, in the order of opens.
        for (int i = 0; i < opens.length; i++) {
            TestApp.row(cards, i).performClick();
            assertEquals(opens[i], TestApp.await(TestApp::started).getComponent().getClassName());
        }
    }

    // Without the backend the list shows the network error, and the page offers a retry.
    @Test
    public void unreachableBackendShowsErrorAndRetry() {
        TestApp.signIn("13800000004", "secret123");
        // Stopping the backend after sign-in makes the home requests fail while the session still
        // exists.
        BackendServer.stop();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rvPlayer);
        TestApp.waitFor(() -> TestApp.shown(list, main.getString(R.string.msg_code_network_error)) != null);
        // The list then holds a single item, the error row.
        assertEquals(1, list.getAdapter().getItemCount());
        View loading = main.findViewById(R.id.loadingView);
        assertNotNull(TestApp.shown(loading, main.getString(R.string.msg_res_data_empty)));
        // The loading view shows the empty text together with a visible retry button.
        assertTrue(loading.findViewById(R.id.btn).isShown());
    }

    // The welcome red packet names the coupon and its amount; its button opens the coupons, where it shows its end a week on.
    @Test
    public void welcomeRedPacketShowsTheCoupon() {
        TestApp.signIn("13800000004", "secret123");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Building MainActivity opens the packet, which next returns.
        Activity packet = TestApp.next();
        assertEquals("Welcome red packet", ((TextView) packet.findViewById(R.id.tvCouponName)).getText().toString());
        assertEquals("￥3", ((TextView) packet.findViewById(R.id.tvCouponAmount)).getText().toString());
        packet.findViewById(R.id.btn_look).performClick();
        Intent coupons = TestApp.started();
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // Builds the started coupon intent into a real activity to read its list.
        RecyclerView list = TestApp.build(coupons).findViewById(R.id.rvCoupon);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The end date is now plus 7 days of 86,400,000 ms, formatted yyyy-MM-dd, after the
        // end-time prefix.
        assertTrue(((TextView) TestApp.row(list, 0).findViewById(R.id.tvEndTime)).getText().toString().startsWith(
                packet.getString(R.string.msg_res_end_time_any1) + Tools.fomatDate(System.currentTimeMillis() + 7L * 86400000, "yyyy-MM-dd")));
    }

    // A user with no order yet sees the invitation entry, which opens the invitation page.
    @Test
    public void invitationEntryOpensInvitePage() {
        Activity main = openHome();
        View invite = main.findViewById(R.id.iv_invitation_new);
        // Polled until visible, since the entry depends on data loaded after the screen is built.
        TestApp.waitFor(() -> invite.getVisibility() == View.VISIBLE);
        invite.performClick();
        Intent page = TestApp.started();
        assertEquals(H5CommonActivity.class.getName(), page.getComponent().getClassName());
        // The page url must equal StaticData.newPullActive exactly.
        assertEquals(StaticData.newPullActive, page.getStringExtra("url"));
    }
}
