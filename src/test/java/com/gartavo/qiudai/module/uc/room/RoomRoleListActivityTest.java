/*
 * Tests the room's admin list and the screen that adds an admin, against a backend started fresh
 * for each test. The first test reaches the list through RoomManagerV2ActivityTest.openSettings;
 * the add screen is only recorded as started, so the test builds it from that intent and passes
 * its result back to the list by hand. The other tests build the screens straight from intents
 * naming a room. One swaps the room-role dictionary held in DemoCache and puts it back at the end.
 */
package com.gartavo.qiudai.module.uc.room;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The admins of a room, from its settings: the owner adds a manager and removes them again.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRoleListActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // A found user needs a role before the add goes through; the new manager is listed and can be removed.
    @Test
    public void ownerAddsAndRemovesAManager() {
        RoomManagerV2ActivityTest.openSettings();
        // After openSettings the settings screen is the next activity started.
        Activity settings = TestApp.next();
        settings.findViewById(R.id.rlRoles).performClick();
        Activity roles = TestApp.next();
        roles.findViewById(R.id.btnAdd).performClick();
        // The add screen is recorded as started but not run, so it is built here from that very
        // intent.
        Intent addIntent = TestApp.await(TestApp::started);
        Activity add = TestApp.build(addIntent);
        ((EditText) add.findViewById(R.id.etRoomSearch)).setText("10004");
        add.findViewById(R.id.btnSearch).performClick();
        TestApp.await(() -> TestApp.shown(add.getWindow().getDecorView(), "Dawei"));
        add.findViewById(R.id.btnAdd).performClick();
        // Adding before a role is chosen is refused, and the toast asks for the role.
        assertEquals(add.getString(R.string.msg_res_room_role_set_title), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tvRoleSet).performClick();
        // Picks the role shown under that title in the dialog.
        TestApp.tap(TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "管理员"));
        add.findViewById(R.id.btnAdd).performClick();
        TestApp.waitFor(add::isFinishing);
        // Hands the add screen's result code back to the list with the same intent; the list never
        // ran the add screen itself, so this is the only way it hears of the result.
        shadowOf(roles).receiveResult(addIntent, shadowOf(add).getResultCode(), null);

        // The name sits inside the row, so the row's own remove button is found from its parent.
        View row = (View) TestApp.await(() -> TestApp.shown(roles.getWindow().getDecorView(), "Dawei")).getParent();
        TestApp.tap(row.findViewById(R.id.tvOperation));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Waits until the removed manager is gone from the list.
        TestApp.waitFor(() -> TestApp.shown(roles.getWindow().getDecorView(), "Dawei") == null);
    }

    // A room dictionary that names the owner's role but not the super manager's: the owner still removes her.
    @Test
    public void removingNeedsNoTitleForTheRole() {
        TestApp.signIn("13800000002", "secret123");
        // DemoCache is static and shared by later tests, so the dictionary is kept to be put back.
        List<RoomRoleBean> dictionary = DemoCache.getRoomRoles();
        // One role only, id 1 titled Owner with two function ids; the removed user's role has no
        // entry.
        DemoCache.setRoomRoles(JSON.parseArray("[{\"roleId\":1,\"title\":\"Owner\",\"roleFunList\":[{\"fid\":6},{\"fid\":8}]}]", RoomRoleBean.class));
        // Opened straight on room 20001 as the signed-in owner of that room.
        Activity roles = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), RoomRoleListActivity.class).putExtra("roomId", "20001"));
        View row = (View) TestApp.await(() -> TestApp.shown(roles.getWindow().getDecorView(), "Xiaoyu")).getParent();
        TestApp.tap(row.findViewById(R.id.tvOperation));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        TestApp.waitFor(() -> TestApp.shown(roles.getWindow().getDecorView(), "Xiaoyu") == null);
        DemoCache.setRoomRoles(dictionary);
    }

    // In my rooms a user I muted shows as banned and can't be added; one holding a role there is not allowed; anyone else is.
    @Test
    public void bannedOrRoleHoldingUsersAreRefused() {
        TestApp.signIn("13800000001", "secret123");
        // This is the action on 10004 that makes that user show as banned in the search below.
        TestApp.call(c -> RequestClient.operationRoomRole("wp_10004", 9, "20003", "10004", "", "", "", "", c));
        Activity add = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), RoomRoleAddActivity.class).putExtra("roomId", "20003"));
        TextView state = add.findViewById(R.id.tvState);
        search(add, "10004");
        // Waits for both the banned text and the label being shown, since the text alone may be
        // set while hidden.
        TestApp.waitFor(() -> add.getString(R.string.msg_res_room_role_manager_seal).equals(state.getText().toString()) && state.isShown());
        add.findViewById(R.id.btnAdd).performClick();
        // A banned user can't be added, and the toast says so.
        assertEquals(add.getString(R.string.msg_res_room_role_set_admin_not), ShadowToast.getTextOfLatestToast());

        search(add, "10002");
        // User 10002 holds a role there, so the label shows the not-allowed text.
        TestApp.waitFor(() -> add.getString(R.string.msg_res_room_role_set_admin_not1).equals(state.getText().toString()));
        search(add, "10003");
        // User 10003 is neither banned nor holding a role, so the state label is hidden.
        TestApp.waitFor(() -> state.getVisibility() == View.GONE);
    }

    /**
     * Enters the uid and taps search; the answer comes later, so every caller waits for the label
     * it expects.
     */
    private static void search(Activity add, String uid) {
        ((EditText) add.findViewById(R.id.etRoomSearch)).setText(uid);
        add.findViewById(R.id.btnSearch).performClick();
    }
}
