package com.gartavo.qiudai.avchart.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The room's effect shield menu (nothing in the room opens it): a switch per effect and one for
 * them all, kept for the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class ShieldMenuTest {

    private static final int ON = Color.parseColor("#fedda3");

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

    // One switch turns on alone; "all" turns every one on, and six on make "all" on; the menu opens again as left.
    @Test
    public void switchesAreKept() {
        LiveActivity room = TestApp.room("13800000001", "20003");
        RecyclerView menu = open(room);
        TestApp.tap(TestApp.shown(menu, "屏蔽礼物特效"));
        assertEquals(ON, color(menu, "屏蔽礼物特效"));
        assertEquals(Color.WHITE, color(menu, "屏蔽所有特效"));
        TestApp.tap(TestApp.shown(menu, "屏蔽所有特效"));
        TestApp.tap(TestApp.shown(menu, "屏蔽动态背景"));
        assertEquals(Color.WHITE, color(menu, "屏蔽所有特效"));

        RecyclerView again = open(room);
        assertEquals(Color.WHITE, color(again, "屏蔽动态背景"));
        assertEquals(ON, color(again, "屏蔽全屏广播"));
        TestApp.tap(TestApp.shown(again, "屏蔽动态背景"));
        assertEquals(ON, color(again, "屏蔽所有特效"));
    }

    private static RecyclerView open(LiveActivity room) {
        EasyPopup menu = new ShieldMenu(room).getShieldMenu();
        menu.showAtAnchorView(room.findViewById(R.id.tv_room_name), EasyPopup.BELOW, 0, 0, 0);
        return menu.findViewById(R.id.listview);
    }

    private static int color(View menu, String item) {
        return ((TextView) TestApp.shown(menu, item)).getCurrentTextColor();
    }
}
