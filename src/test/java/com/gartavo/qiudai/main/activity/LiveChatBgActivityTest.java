/*
 * Walks a room owner from the room settings to the background picker and on to the list of owned
 * backgrounds. RoomManagerV2ActivityTest.openSettings leads to the settings screen, which
 * TestApp.next returns. The pick shows in the settings' tvBgName, and the picker's top-bar right
 * button opens the owned list. Finally, room 20003 as seen by 13800000001 must show the picked
 * image. tearDown leaves every entered room before the server stops.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.module.uc.room.RoomManagerV2ActivityTest;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The room owner picks a background for the room from its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatBgActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Leaving the rooms comes before stopping the server, so any call it makes still reaches
        // the backend.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // The picked background shows in the settings, is the one in use among my backgrounds, which are the room's own (the first and the picked one), and is the room's.
    @Test
    public void pickedBackgroundIsInUse() {
        RoomManagerV2ActivityTest.openSettings();
        Activity settings = TestApp.next();
        settings.findViewById(R.id.rlRoomBg).performClick();
        Activity backgrounds = TestApp.next();
        // The test waits until a view with the text "Background 2" is on screen and taps it.
        TestApp.tap(TestApp.await(() -> TestApp.shown(backgrounds.getWindow().getDecorView(), "Background 2")));
        TextView chosen = settings.findViewById(R.id.tvBgName);
        // The settings screen, still alive under the picker, shows the choice. contentEquals is
        // used because getText returns a CharSequence.
        TestApp.waitFor(() -> "Background 2".contentEquals(chosen.getText()));
        backgrounds.findViewById(R.id.topbar_right_btn).performClick();
        Activity mine = TestApp.next();
        TextView inUse = mine.findViewById(R.id.tv_pic_name);
        // The owned list loads asynchronously, so the test waits for any text in the in-use label
        // first.
        TestApp.waitFor(() -> inUse.getText().length() > 0);
        // The label is the msg_code_room_bg_using text followed directly by the background's name.
        assertEquals(mine.getString(R.string.msg_code_room_bg_using) + "Background 2", inUse.getText().toString());
        TestApp.await(() -> TestApp.shown(mine.getWindow().getDecorView(), "Background 1"));
        assertNotNull(TestApp.shown(mine.getWindow().getDecorView(), "Background 2"));
        // "Background 3" must be absent, since only the first background and the picked one are
        // owned.
        assertNull(TestApp.shown(mine.getWindow().getDecorView(), "Background 3"));
        LiveActivity room = TestApp.room("13800000001", "20003");
        // Only the end of the URL is compared, so the host part the server returns does not
        // matter.
        assertTrue(((MImageView) room.findViewById(R.id.iv_room_bg)).getOriginalUrl().endsWith("/img/bg2.png"));
    }
}
