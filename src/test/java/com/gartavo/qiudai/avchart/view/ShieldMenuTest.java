/*
 * Drives the room's function grid in a live room with the backend running. It opens the shield
 * popup and finds each switch by its label in the popup's list. It taps the switch and reads back
 * the label's text colour: ON marks a switched-on item and white an off one. A second open reads
 * the same switches again, which proves their state outlives the popup.
 */
package com.gartavo.qiudai.avchart.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The room's effect shield menu, from the room's function grid: a switch per effect and one for
 * them all, kept for the next time; and the room's notice, from the grid too.
 */
@RunWith(RobolectricTestRunner.class)
public class ShieldMenuTest {

    /**
     * Text colour a switched-on item shows; an item that is off is expected in Color.WHITE
     * instead.
     */
    private static final int ON = Color.parseColor("#fedda3");

    @Before
    public void setUp() throws Exception {
        // The UI kit's cache needs the application context before any room screen is built.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Leaves every room entered so that no room carries into the next test.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // One switch turns on alone; "all" turns every one on, and six on make "all" on; the menu opens again as left.
    @Test
    public void switchesAreKept() {
        LiveActivity room = TestApp.room("13800000001", "20003");
        RecyclerView menu = open(room);
        TestApp.tap(TestApp.shown(menu, "屏蔽礼物特效"));
        assertEquals(ON, color(menu, "屏蔽礼物特效"));
        assertEquals(Color.WHITE, color(menu, "屏蔽所有特效"));
        // Turning "all" on after one switch is already on sets every item on.
        TestApp.tap(TestApp.shown(menu, "屏蔽所有特效"));
        // Switching one item off right after leaves "all" white, since not every item is on any
        // more.
        TestApp.tap(TestApp.shown(menu, "屏蔽动态背景"));
        assertEquals(Color.WHITE, color(menu, "屏蔽所有特效"));

        // A fresh open reads the switches as they were left: the item switched off stays white,
        // and another item that "all" turned on stays ON.
        RecyclerView again = open(room);
        assertEquals(Color.WHITE, color(again, "屏蔽动态背景"));
        assertEquals(ON, color(again, "屏蔽全屏广播"));
        // Switching that item back on makes all six on, which turns "all" on by itself.
        TestApp.tap(TestApp.shown(again, "屏蔽动态背景"));
        assertEquals(ON, color(again, "屏蔽所有特效"));
    }

    // The notice the room's managers wrote shows in a popup that the user closes.
    @Test
    public void noticeShows() {
        LiveActivity room = TestApp.room("13800000004", "20001");
        TestApp.function(room, R.string.live_notice);
        // Waits for a showing dialog that holds the notice text view, so an earlier dialog of
        // another kind isn't taken for the notice.
        Dialog notice = TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Welcome to Late night chat! Be kind to each other.",
                ((TextView) notice.findViewById(R.id.tv_dialog_info)).getText().toString());
        notice.findViewById(R.id.btn_ok).performClick();
        assertFalse(notice.isShowing());
    }

    /**
     * Opens the shield popup from the grid and returns its list once the latest popup window is
     * showing; the lambda gives null until then, and await keeps waiting.
     */
    private static RecyclerView open(LiveActivity room) {
        TestApp.function(room, R.string.live_shield);
        return TestApp.await(() -> {
            PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return menu == null || !menu.isShowing() ? null : menu.getContentView().findViewById(R.id.listview);
        });
    }

    /**
     * Reads the current text colour of the shown item with that label, the only signal here of
     * whether its switch is on.
     */
    private static int color(View menu, String item) {
        return TestApp.shown(menu, item).getCurrentTextColor();
    }
}
