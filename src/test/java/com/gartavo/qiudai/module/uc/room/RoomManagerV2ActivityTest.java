/*
 * Tests the room management screens reached from the Mine tab, against a backend started fresh for
 * each test. Three tests start in the list of the signed-in user's rooms and go on to one room's
 * settings or its records. openSettings is shared with RoomRoleListActivityTest as the way in. The
 * last test asserts nothing: it passes when a refresh answered after the screen is destroyed
 * throws nothing.
 */
package com.gartavo.qiudai.module.uc.room;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Room management from the Mine tab: the rooms the user owns or manages, and the settings of one.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerV2ActivityTest {

    @Before
    public void setUp() throws Exception {
        // This may run once per test: a call with the application it already holds returns at
        // once, so lifecycle callbacks are not registered twice for it.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // The owner renames a room in its settings; a name under four characters is refused, and the list shows the new name.
    @Test
    public void ownerRenamesTheRoom() {
        Activity manager = openSettings();
        // openSettings has tapped edit, so the settings screen is the next activity started.
        Activity settings = TestApp.next();
        assertTrue(settings instanceof RoomManagerEditActivity);
        EditText name = settings.findViewById(R.id.etRName);
        assertEquals("Xiaoyu's corner", name.getText().toString());
        // Three characters, one under the minimum of four, so saving is refused with a toast and
        // the screen stays open.
        name.setText("Xia");
        settings.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals(settings.getString(R.string.msg_code_room_name_text_count), ShadowToast.getTextOfLatestToast());
        name.setText("Xiaoyu's studio");
        settings.findViewById(R.id.topbar_right_btn).performClick();
        TestApp.waitFor(settings::isFinishing);
        // Waits until the list shows the new name once the settings screen has closed.
        TestApp.await(() -> TestApp.shown(manager.getWindow().getDecorView(), "Xiaoyu's studio"));
    }

    // A room's records name whoever acted by their role's title.
    @Test
    public void recordsNameTheActorsRole() {
        TestApp.signIn("13800000001", "secret123");
        // Acts on user 10004 in room 20003 before the screen opens, so the room's records hold an
        // action by the signed-in owner; the arguments go to the request client as they stand.
        TestApp.call(c -> RequestClient.operationRoomRole("wp_10004", 9, "20003", "10004", "", "", "", "", c));
        Activity manager = TestApp.openFromMine(R.mipmap.icon_mine_room);
        // The name's text view sits inside the row, so its parent is the row that holds that
        // room's buttons.
        View row = (View) TestApp.await(() -> TestApp.shown(manager.getWindow().getDecorView(), "Xiaoyu's corner")).getParent();
        row.findViewById(R.id.btnRecord).performClick();
        Activity records = TestApp.next();
        // The actor shows by the role title in these brackets, not by name.
        TestApp.await(() -> TestApp.shown(records.getWindow().getDecorView(), "【Owner】"));
    }

    // The owner's gang-up room: its team-up form starts from the room, and the title bar saves a new name.
    @Test
    public void gangUpSettingsSaveANewName() {
        TestApp.signIn("13800000001", "secret123");
        Activity manager = TestApp.openFromMine(R.mipmap.icon_mine_room);
        // Switches to the gang-up rooms tab, found by its title string, once it is shown.
        TestApp.tap(TestApp.await(() -> TestApp.shown(manager.getWindow().getDecorView(), manager.getString(R.string.msg_code_tab_title_black_room))));
        // Waits until the tab's content has loaded its edit button.
        TestApp.tap(TestApp.<View>await(() -> manager.findViewById(R.id.tvEdit)));
        Activity settings = TestApp.next();
        assertTrue(settings instanceof BlackRoomManagerEditActivity);
        EditText name = settings.findViewById(R.id.etRName);
        assertEquals("Xiaoyu's corner", name.getText().toString());
        // Several idle passes, because work queued by earlier work may still be pending after one;
        // the team settings entry is looked up only after them.
        for (int i = 0; i < 5; i++) {
            TestApp.idle();
        }
        TestApp.tap(TestApp.shown(settings.getWindow().getDecorView(), settings.getString(R.string.live_room_team_settings)));
        // Yields null while no dialog is shown, so the wait goes on until the form with its name
        // field is up.
        EditText formName = TestApp.await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.editName));
        assertEquals("Xiaoyu's corner", formName.getText().toString());
        // Closes the form without saving, so the name checked later comes from the settings field
        // alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        name.setText("Xiaoyu's team");
        settings.findViewById(R.id.topbar_right_btn).performClick();
        TestApp.waitFor(settings::isFinishing);
        // Reads the room back from the server, so the check covers what was saved and not only
        // what the screen shows.
        RoomDetail room = TestApp.call(RequestClient::getMyRoom).getObject(RoomDetail.class);
        assertEquals("Xiaoyu's team", room.getName());
        // The room's type must still be 100 after the rename.
        assertEquals(100, room.getExtInfo().getCtype());
    }

    // A user with no room pulls the list to refresh and leaves before the answer comes: the answer comes quietly.
    @Test
    public void leavingBeforeTheAnswerIsQuiet() {
        TestApp.signIn("13800000004", "secret123");
        // Runs the screen through create, start and resume directly, keeping the controller so it
        // can be destroyed on cue.
        ActivityController<RoomManagerV2Activity> controller = Robolectric.buildActivity(RoomManagerV2Activity.class).setup();
        // The no-room message shows that the first load has finished before the refresh starts.
        TestApp.await(() -> TestApp.shown(controller.get().getWindow().getDecorView(), controller.get().getString(R.string.msg_code_no_room)));
        ((SmartRefreshLayout) controller.get().findViewById(R.id.refreshLayout)).autoRefresh();
        // Destroyed right after the refresh starts, before its answer can arrive.
        controller.pause().stop().destroy();
        for (int i = 0; i < 10; i++) {
            // Lets the late answer be delivered to the destroyed screen; any exception there fails
            // the test.
            TestApp.idle();
        }
    }

    /**
     * Signs in the owner of room 20003, opens room management and taps that room's settings.
     */
    public static Activity openSettings() {
        TestApp.signIn("13800000001", "secret123");
        Activity manager = TestApp.openFromMine(R.mipmap.icon_mine_room);
        // The row of the first room is kept so its edit button can be tapped after the check
        // below.
        View row = (View) TestApp.await(() -> TestApp.shown(manager.getWindow().getDecorView(), "Xiaoyu's corner")).getParent();
        // Confirms the list holds a second room too, not just the one opened.
        assertTrue(TestApp.shown(manager.getWindow().getDecorView(), "Late night chat") != null);
        row.findViewById(R.id.btnEdit).performClick();
        // Returns the list; callers take the settings screen with TestApp.next.
        return manager;
    }
}
