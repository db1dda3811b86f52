/*
 * Robolectric tests of the gang-up room form, checked against what RequestClient.getMyRoom returns
 * afterwards. createFromRoomsTab drives the rooms tab's add button, the game dialog and the form.
 * It first proves that a short name is refused, then waits for the LiveActivity start of the
 * created room. The rename test seeds a room through RequestClient.updateBlackRoom and edits it
 * from the Mine tab's room management.
 */
package com.gartavo.qiudai.main.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * A user without a room creates a gang-up room from the rooms tab: game, server and level, a name
 * the form checks, then the new room opens; its owner edits it from room management.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateBlackRoomDialogTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // The form refuses a name under four characters; the room it creates is the user's gang-up room and opens.
    @Test
    public void createsAGangUpRoomAndEntersIt() {
        Intent room = createFromRoomsTab("13800000004", "Shooter squad");
        // TestApp.call runs the request and returns its response, which getObject parses, so the
        // check is against the server's record rather than the form.
        RoomDetail mine = TestApp.call(RequestClient::getMyRoom).getObject(RoomDetail.class);
        assertEquals(mine.getRoomid(), room.getStringExtra("roomId"));
        assertEquals("Shooter squad", mine.getName());
        assertEquals(200, mine.getExtInfo().getCtype());
    }

    // A chat room's owner has no gang-up room yet: the form creates one beside the chat room, which stays as it was.
    @Test
    public void aChatRoomOwnerCreatesAGangUpRoomBesideIt() {
        Intent room = createFromRoomsTab("13800000002", "Ajie's squad");
        // 20001 is this user's chat room; the new room gets another id, and getMyRoom now reports
        // the gang-up room.
        assertNotEquals("20001", room.getStringExtra("roomId"));
        assertEquals("Ajie's squad", TestApp.call(RequestClient::getMyRoom).getObject(RoomDetail.class).getName());
    }

    // The owner renames the room in its team settings: the form starts from the room, which keeps its mode, password and
    // recommendation.
    @Test
    public void renamingKeepsModePasswordAndRecommendation() {
        TestApp.signIn("13800000004", "secret123");
        // Seeds the user's room with password "2468" and ctype 202, so the rename below can be
        // checked for keeping them.
        TestApp.call(c -> RequestClient.updateBlackRoom("", "2", "Casual squad", "WeChat", "Ace", "4", 202, "2468", 1, c));
        Activity manager = TestApp.openFromMine(R.mipmap.icon_mine_room);
        TestApp.tap(TestApp.await(() -> TestApp.shown(manager.getWindow().getDecorView(), manager.getString(R.string.msg_code_tab_title_black_room))));
        TestApp.tap(TestApp.<View>await(() -> manager.findViewById(R.id.tvEdit)));
        Activity settings = TestApp.next();
        // Five idle passes let the room screen load before its team settings entry is looked up.
        for (int i = 0; i < 5; i++) {
            TestApp.idle();
        }
        TestApp.tap(TestApp.shown(settings.getWindow().getDecorView(), settings.getString(R.string.live_room_team_settings)));
        // The form is recognised by the "Ace" level it shows; getRootView widens lookups to the
        // whole dialog.
        View form = TestApp.await(() -> inDialog("Ace")).getRootView();
        // The form starts from the stored room, password included.
        assertEquals("2468", ((EditText) form.findViewById(R.id.editPwd)).getText().toString());
        ((EditText) form.findViewById(R.id.editName)).setText("Casual crew");
        form.findViewById(R.id.btnCreate).performClick();
        TestApp.waitFor(() -> settings.getString(R.string.msg_code_room_update_ok).equals(ShadowToast.getTextOfLatestToast()));
        // Parsed as BlackRoomBean so the team-room fields can be read as well.
        BlackRoomBean room = TestApp.call(RequestClient::getMyRoom).getObject(BlackRoomBean.class);
        assertEquals("Casual crew", room.getName());
        // Only the name changed; ctype, password, lock status and recommendation keep their seeded
        // values.
        assertEquals(202, room.getExtInfo().getCtype());
        assertEquals("2468", room.getPassword());
        assertEquals(1, room.getBlackTeamRoomInfo().getLockStatus());
        assertEquals(1, room.getIfRecommend());
    }

    /** Signs the user in and creates a Shooter room of that name from the rooms tab; returns the room screen it opens. */
    private static Intent createFromRoomsTab(String phone, String roomName) {
        TestApp.signIn(phone, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabChatRoom).performClick();
        View add = TestApp.await(() -> main.findViewById(R.id.ivAdd));
        TestApp.waitFor(add::isShown);
        add.performClick();
        // The first dialog offers the games; tapping Shooter replaces it with the form.
        TestApp.tap(TestApp.await(() -> inDialog("Shooter")));
        View form = TestApp.await(() -> inDialog("Ace")).getRootView();
        TestApp.tap(TestApp.shown(form, "WeChat"));
        TestApp.tap(TestApp.shown(form, "Ace"));
        EditText name = form.findViewById(R.id.editName);
        // "Ace" has three characters, under the four the form requires.
        name.setText("Ace");
        form.findViewById(R.id.btnCreate).performClick();
        // The toast is checked with no waiting, so this refusal comes from the form itself before
        // any request.
        assertEquals(main.getString(R.string.msg_code_room_name_text_count), ShadowToast.getTextOfLatestToast());

        name.setText(roomName);
        form.findViewById(R.id.btnCreate).performClick();
        // Any other screen's start maps to null, so await keeps polling until a LiveActivity start
        // appears.
        return TestApp.await(() -> {
            Intent started = TestApp.started();
            return started == null || started.getComponent().getClassName().equals(LiveActivity.class.getName()) ? started : null;
        });
    }

    /**
     * Returns null while no dialog exists, so it can be polled with await from before the dialog
     * opens.
     */
    private static View inDialog(String text) {
        return ShadowDialog.getLatestDialog() == null ? null : TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
