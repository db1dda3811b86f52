/*
 * Opens the gift panel of room 20001 through openPanel, which signs a user in, enters the room,
 * puts account wp_10002 on a mic with MicHelper, taps the room's gift button and waits for a
 * dialog that has btn_gift. The test first makes the send button refuse with no gift chosen and
 * then with no receiver, each refusal checked by its toast. It then checks a rose sent to all mics
 * by the balance and by a chat line, and finally that a gift beyond the balance opens a recharge
 * dialog. tearDown makes every entered user leave before the server stops.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.helper.MicHelper;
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

/**
 * The gift panel of a room: gifts to the members on the mics, paid in diamonds.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogV4FragmentTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Users leave the rooms while the server still runs, so that each leave can sign in and
        // reach it.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // Sending needs a gift and a receiver; a rose costs one diamond and the room's chat tells of it; a gift beyond the balance asks to recharge.
    @Test
    public void sendsARoseToTheMics() {
        View panel = openPanel("13800000004");
        TextView diamonds = panel.findViewById(R.id.tv_zuanshi);
        // The balance must be loaded before the first press, so that the toasts come from the send
        // checks rather than from a panel still loading.
        TestApp.waitFor(() -> "1000".contentEquals(diamonds.getText()));
        panel.findViewById(R.id.btn_gift).performClick();
        // No gift chosen yet: the first refusal.
        assertEquals(panel.getContext().getString(R.string.msg_code_gift_operate_b), ShadowToast.getTextOfLatestToast());
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Rose")));
        panel.findViewById(R.id.btn_gift).performClick();
        // A gift is chosen but no receiver is: the second refusal.
        assertEquals(panel.getContext().getString(R.string.msg_code_gift_operate_d), ShadowToast.getTextOfLatestToast());
        panel.findViewById(R.id.btnCheckAllMic).performClick();
        panel.findViewById(R.id.btn_gift).performClick();
        // The rose costs one diamond, so 1000 drops to 999.
        TestApp.waitFor(() -> "999".contentEquals(diamonds.getText()));
        // The text is looked up in the chat list of the room screen under the panel.
        TestApp.await(() -> TestApp.shown(room(panel).findViewById(R.id.list_messages), "送出RoseX1"));

        // Switches to the Gifts tab of the panel, where the rocket is listed.
        TestApp.tap(TestApp.shown(panel, "Gifts"));
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Rocket")));
        panel.findViewById(R.id.btn_gift).performClick();
        String recharge = panel.getContext().getString(R.string.msg_code_chat_yue_notenought_for_recharge);
        TestApp.await(() -> TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), recharge));
        // The refused send leaves the balance at 999.
        assertEquals("999", diamonds.getText().toString());
    }

    /**
     * The room screen under the panel.
     */
    public static LiveActivity room(View panel) {
        Context context = panel.getContext();
        // The panel's context may be wrapped more than once; base contexts are unwrapped until the
        // LiveActivity is reached.
        while (!(context instanceof LiveActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (LiveActivity) context;
    }

    /**
     * Signs in the user (Dawei has 1000 diamonds), opens room 20001 with Ajie on its first mic, and
     * its gift panel.
     */
    public static View openPanel(String phone) {
        LiveActivity room = TestApp.room(phone, "20001");
        // Puts wp_10002 on a mic directly through MicHelper, without the seat UI.
        MicHelper.getInstance().takeOnMic("20001", "wp_10002");
        // Ten idle steps, about one second of looper time, give the mic change time to reach the
        // screen before the panel opens.
        for (int i = 0; i < 10; i++) {
            TestApp.idle();
        }
        room.findViewById(R.id.tv_gift).performClick();
        // The dialog is found through its btn_gift view, and that view's root view is what is
        // returned as the panel.
        return TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.btn_gift)).getRootView();
    }
}
