/*
 * Robolectric tests of the red packet sheet in a live room, against one BackendServer whose state
 * gives diamond balances by uid. The helper open signs a user into a room with TestApp.room, taps
 * the packet button and keeps the latest dialog as the sheet. The helpers type and text then work
 * on that sheet, so open must come first. Tests check the pay total, the input checks and the
 * recharge offer, and that another member can open a packet after its countdown while a later one
 * cannot. Balances are read from the server state and compared with the starting amounts.
 */
package com.gartavo.qiudai.module.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Red packets in a room: the room's red packet button opens the sheet that sends them, paid in
 * diamonds, and the users in the room open them.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRedPacketDialogTest {

    /**
     * The server is kept so tests can read balances; room and sheet are set by open and read by
     * every helper after it.
     */
    private BackendServer server;
    private LiveActivity room;
    private Dialog sheet;

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        // Rooms joined through TestApp.room are left before the server stops.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // Xiaoyu sends five packets of ten diamonds each to everyone in her room: she pays fifty.
    @Test
    public void sendsRedPackets() {
        open("13800000001", "20003");
        type(R.id.etMoney, "10");
        type(R.id.etNum, "5");
        // The pay total is the amount per packet times the count: 10 × 5 = 50.
        assertEquals("50", text(R.id.tvPay));
        type(R.id.etTime, "60");
        TestApp.tap(sheet.findViewById(R.id.btnSure));
        TestApp.waitFor(() -> !sheet.isShowing());
        // The starting 5000 minus the 50 paid leaves 4950.
        assertEquals(4950, server.state().balance("10001", "diamondAmount"));
    }

    // Counts and amounts are checked as typed and on paying; a lucky packet costs the total typed, a limited range needs its threshold.
    @Test
    public void checksTheAmounts() {
        open("13800000001", "20003");
        // Each pair holds a typed count and the toast it must raise; the rejected count is also
        // cleared from the field, including 99999999999, which is larger than an int can hold.
        String[][] typed = {{"0", "红包个数必须大于0"}, {"101", "红包个数不得超过100"}, {"99999999999", "红包个数不得超过100"}};
        for (String[] entry : typed) {
            type(R.id.etNum, entry[0]);
            assertEquals(entry[1], ShadowToast.getTextOfLatestToast());
            assertEquals("", text(R.id.etNum));
        }
        type(R.id.etMoney, "3");
        type(R.id.etNum, "5");
        // Five packets from 3 diamonds is rejected as soon as the count is typed.
        assertEquals("红包个数不能大于红包金额", ShadowToast.getTextOfLatestToast());
        type(R.id.etNum, "2");
        TestApp.tap(sheet.findViewById(R.id.btnSure));
        // With a valid count of 2, paying is still refused with hint_b and nothing is charged.
        assertEquals(room.getString(R.string.msg_code_red_packet_hint_b), ShadowToast.getTextOfLatestToast());

        // tvLuck switches the sheet to the lucky kind, which changes the label in textView36.
        TestApp.tap(sheet.findViewById(R.id.tvLuck));
        assertEquals(room.getString(R.string.msg_code_red_packet_b_1), text(R.id.textView36));
        type(R.id.etMoney, "10");
        type(R.id.etNum, "5");
        // A lucky packet costs the total typed, 10, not 10 × 5.
        assertEquals("10", text(R.id.tvPay));
        type(R.id.etTime, "60");
        TestApp.tap(sheet.findViewById(R.id.tvRange));
        // The range choices live in a PopupWindow, reached through the application's shadow rather
        // than the sheet.
        View ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestApp.tap(TestApp.shown(ranges, room.getString(R.string.msg_code_red_packet_j_2)));
        assertEquals(room.getString(R.string.msg_code_red_packet_j_2), text(R.id.tvRange));
        TestApp.tap(sheet.findViewById(R.id.btnSure));
        // With the limited range chosen, an empty threshold is refused, and so is a threshold of 0
        // after it.
        assertEquals("请输入参与范围钻石金额", ShadowToast.getTextOfLatestToast());
        type(R.id.etRangMoney, "0");
        TestApp.tap(sheet.findViewById(R.id.btnSure));
        assertEquals("参与范围钻石金额须大于0", ShadowToast.getTextOfLatestToast());
        // None of the refusals charged anything, so the balance is still 5000.
        assertEquals(5000, server.state().balance("10001", "diamondAmount"));
    }

    // Momo's 300 diamonds don't cover 500: the room offers to recharge.
    @Test
    public void offersToRechargeWhenShort() {
        // Here the cost is 100 × 5 = 500 against a balance of 300, so paying must stop at the
        // recharge offer.
        open("13800000003", "20002");
        type(R.id.etMoney, "100");
        type(R.id.etNum, "5");
        type(R.id.etTime, "60");
        TestApp.tap(sheet.findViewById(R.id.btnSure));
        String recharge = room.getString(R.string.msg_code_chat_yue_notenought_for_recharge);
        TestApp.await(() -> TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), recharge));
        // The shortfall charged nothing.
        assertEquals(300, server.state().balance("10003", "diamondAmount"));
    }

    // Xiaoyu's packet is announced in her room and opens after its countdown: Dawei gets the share the dialog shows, Momo, later, finds it gone.
    @Test
    public void othersInTheRoomOpenThePacket() throws InterruptedException {
        // The two other members join before the packet is sent, so that both rooms receive the
        // announcement.
        LiveActivity his = TestApp.room("13800000004", "20003");
        LiveActivity momos = TestApp.room("13800000003", "20003");
        open("13800000001", "20003");
        type(R.id.etMoney, "10");
        type(R.id.etNum, "1");
        // A 3-second countdown, matched by the sleep below.
        type(R.id.etTime, "3");
        TestApp.tap(sheet.findViewById(R.id.btnSure));
        View packet = his.findViewById(R.id.tv_open_red_packet);
        TestApp.waitFor(() -> packet.getVisibility() == View.VISIBLE);
        // Sending one packet of 10 takes the sender from 5000 to 4990.
        assertEquals(4990, server.state().balance("10001", "diamondAmount"));

        // The receiver's account is signed in, so the taps on that member's view act for that
        // account.
        TestApp.signIn("13800000004", "secret123");
        TestApp.tap(packet);
        // A tap before the countdown ends only raises this toast.
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The red packet opens in"));
        // A real sleep lets the 3 seconds typed into etTime pass before the second tap.
        Thread.sleep(3000);
        TestApp.tap(packet);
        Dialog got = opened(null);
        assertNotNull(TestApp.shown(got.getWindow().getDecorView(), room.getString(R.string.msg_code_red_packet_open_c, "Xiaoyu")));
        assertEquals("10", ((TextView) got.findViewById(R.id.tvDiamond)).getText().toString());
        // The receiver's 1000 plus the one packet of 10 gives 1010.
        assertEquals(1010, server.state().balance("10004", "diamondAmount"));
        assertEquals(View.GONE, packet.getVisibility());

        TestApp.signIn("13800000003", "secret123");
        TestApp.tap(momos.findViewById(R.id.tv_open_red_packet));
        // The earlier dialog is passed in, so the wait skips it and takes only the late member's
        // own result.
        Dialog late = opened(got);
        assertNotNull(TestApp.shown(late.getWindow().getDecorView(), room.getString(R.string.msg_code_red_packet_open_b)));
        // Finding the packet gone leaves the late member's 300 as it was.
        assertEquals(300, server.state().balance("10003", "diamondAmount"));
    }

    /**
     * The red packet dialog opened after the previous one.
     */
    private static Dialog opened(Dialog previous) {
        // Returning null keeps the await going until the latest dialog is a new one, showing, with
        // tvMyPacket.
        return TestApp.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != previous && dialog.isShowing() && dialog.findViewById(R.id.tvMyPacket) != null ? dialog : null;
        });
    }

    private void open(String phone, String roomId) {
        room = TestApp.room(phone, roomId);
        room.findViewById(R.id.tv_red_packet).performClick();
        // The sheet is taken from the latest dialog, so the click has to have shown it
        // synchronously.
        sheet = ShadowDialog.getLatestDialog();
    }

    private void type(int field, String text) {
        ((EditText) sheet.findViewById(field)).setText(text);
    }

    private String text(int view) {
        return ((TextView) sheet.findViewById(view)).getText().toString();
    }
}
