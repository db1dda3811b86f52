/*
 * Drives the main screen's rooms tab on Robolectric against a local backend that is started before
 * each test and stopped after it. Each test signs a seeded user in, builds MainActivity, switches
 * to the rooms tab, taps what appears and then reads the intents that were started. Two helpers
 * poll, one for the started room intent and one for the latest password dialog. The checks
 * therefore wait for the backend's replies and do not assume the network work is already done.
 */
package com.gartavo.qiudai.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.H5ActivityActivity;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RankListActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The rooms tab of the main screen: the fun hall lists the rooms of the first room type, and a
 * tapped card opens that room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomHomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The cache gets the application context first, because the last test later reads the
        // current room back through DemoCache.getRoomId.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Rooms joined during a test are left before the backend stops, so the next test starts
        // outside every room.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // The card of a seeded room opens that room; once the user is in it, the card brings that room's screen to the front.
    @Test
    public void roomCardOpensTheRoom() {
        TestApp.signIn("13800000004", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabChatRoom).performClick();
        // The card is located by its room title once the hall has loaded, and await keeps polling
        // until shown yields a view.
        TestApp.tap(TestApp.await(() -> TestApp.shown(main.getWindow().getDecorView(), "Late night chat")));
        Intent room = openedRoom();
        assertEquals("20001", room.getStringExtra("roomId"));
        // On the first entry the reorder-to-front flag must be clear, so a fresh room screen is
        // started.
        assertEquals(0, room.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The user is now recorded as being in room 20001. Tapping the same card must then bring
        // the existing room screen forward instead of opening a new one.
        TestApp.room("13800000004", "20001");
        TestApp.tap(TestApp.shown(main.getWindow().getDecorView(), "Late night chat"));
        room = openedRoom();
        assertEquals("20001", room.getStringExtra("roomId"));
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, room.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    // The fun hall's rank cards show the rankings' leaders and open the rankings; the activity icon opens its page.
    @Test
    public void rankCardsAndActivityIcon() {
        TestApp.signIn("13800000004", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabChatRoom).performClick();
        RecyclerView ranks = TestApp.await(() -> main.findViewById(R.id.rank_list));
        // All three conditions are waited for together: the list is visible, four rank cards are
        // bound, and the third card's top-one name is filled in from the backend.
        TestApp.waitFor(() -> ranks.getVisibility() == View.VISIBLE && ranks.getAdapter().getItemCount() == 4
                && "Ajie".contentEquals(((TextView) TestApp.row(ranks, 2).findViewById(R.id.tv_top1_name)).getText()));
        assertEquals(main.getString(R.string.msg_code_title_daren_ribang),
                ((TextView) TestApp.row(ranks, 2).findViewById(R.id.tv_title)).getText().toString());
        // The title of that third card is tapped, and the next screen started must be the rankings
        // screen.
        TestApp.tap(TestApp.row(ranks, 2).findViewById(R.id.tv_title));
        assertEquals(RankListActivity.class.getName(), TestApp.started().getComponent().getClassName());

        View icon = main.findViewById(R.id.iv_activity);
        // The activity icon is only polled for visibility before the click, because it does not
        // have to be visible at once.
        TestApp.waitFor(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        Intent page = TestApp.started();
        assertEquals(H5ActivityActivity.class.getName(), page.getComponent().getClassName());
        // The page receives the tapped activity as a serialized ActivityBean under the key
        // "activity", and its id must be 4.
        assertEquals("4", ((ActivityBean) page.getSerializableExtra("activity")).getId());
    }

    // A locked room asks a user who holds no role in it for the password: a wrong one is refused, the right one lets him in.
    @Test
    public void lockedRoomAsksForThePassword() {
        TestApp.signIn("13800000001", "secret123");
        // The room's owner signs in first and sets password 1234 on room 20003 through the request
        // client. The visitor signs in only afterwards, so the lock is in place before the room
        // screen is built.
        assertTrue(TestApp.call(c -> RequestClient.updateBlackRoom("20003", "1", "Xiaoyu's corner", "QQ", "Gold", "5", 100, "1234", 0, c))
                .isSuccess());
        TestApp.signIn("13800000004", "secret123");
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("roomId", "20003")).setup();
        TextView online = room.get().findViewById(R.id.tv_online);
        // The prompt must appear without any tap; the check below finds it by its localized
        // password label.
        Dialog prompt = passwordPrompt();
        assertNotNull(TestApp.shown(prompt.getWindow().getDecorView(), room.get().getString(R.string.live_room_password)));
        ((EditText) prompt.findViewById(R.id.etPwd)).setText("0000");
        // No button is pressed, because entering the text alone triggers the check. The lambda
        // yields null while the latest dialog is still the first prompt, so await returns only the
        // replacement prompt that follows a wrong password.
        Dialog again = TestApp.await(() -> passwordPrompt() != prompt ? passwordPrompt() : null);
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast());
        // The online counter still shows its initial string, which proves the wrong password did
        // not let the user in.
        assertEquals(room.get().getString(R.string.msg_res_online), online.getText().toString());

        ((EditText) again.findViewById(R.id.etPwd)).setText("1234");
        // Once the right password is accepted, the online text moves away from that initial string
        // and DemoCache records 20003 as the current room.
        TestApp.waitFor(() -> !room.get().getString(R.string.msg_res_online).contentEquals(online.getText()));
        assertEquals("20003", DemoCache.getRoomId());
        // The controller is driven through pause, stop and destroy, so the room screen is torn
        // down inside the test.
        room.pause().stop().destroy();
    }

    /**
     * Returns the latest dialog only while it is showing and contains the password field, so other
     * dialogs are ignored during polling.
     */
    private static Dialog passwordPrompt() {
        return TestApp.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.etPwd) != null ? dialog : null;
        });
    }

    /**
     * The lambda yields the started intent only when it targets LiveActivity. For any other screen
     * it yields null, so await keeps looking past intents such as the ones other tabs start.
     */
    private static Intent openedRoom() {
        return TestApp.await(() -> {
            Intent started = TestApp.started();
            return started == null || started.getComponent().getClassName().equals(LiveActivity.class.getName()) ? started : null;
        });
    }
}
