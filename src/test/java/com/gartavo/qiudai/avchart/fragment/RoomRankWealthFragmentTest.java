/*
 * Opens the lists over room screens from the room's top bar, each time waiting for a name to be
 * shown in the opened list. Because TestApp.room and TestApp.enter record each screen, several
 * users can be in the same room at once, and tearDown makes them all leave before the server
 * stops. The first test depends on its order: the giver enters, the receiver signs in, the gift is
 * sent, and only then does the receiver enter and a third user open the lists. onBackPressed
 * closes one list before the next one is opened.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The lists of a room: its wealth and charm rankings, its online users and its VIPs, each opened
 * over the room from the room's top bar.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRankWealthFragmentTest {

    /**
     * A field rather than a local, set anew in each test, so that the lambdas passed to await can
     * read it.
     */
    private LiveActivity room;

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

    // Dawei crowns Ajie in room 20001: today's wealth ranking lists Dawei with what he gave, the charm ranking Ajie; Ajie, signed
    // in before the gift, comes in after and shows the charm level he has now in the online list.
    @Test
    public void rankingsListTheGifts() {
        UserBean dawei = TestApp.signIn("13800000004", "secret123");
        TestApp.room("13800000004", "20001");
        TestApp.signIn("13800000002", "secret123");
        // The gift is sent through RequestClient with the giver's uid and token, while the
        // receiver is the signed-in user, so no room screen is involved.
        TestApp.call(c -> RequestClient.sendGift(dawei.getUid(), dawei.getAccessToken(), "10002", "10002", 3, 1, "20001", 1, c));
        // The receiver enters only after the gift, so the room shows the charm he has after it.
        TestApp.enter("13800000002", "20001");
        // The third user's screen is the one whose lists are checked.
        room = TestApp.room("13800000001", "20001");

        room.findViewById(R.id.tv_rank_wealth).performClick();
        TestApp.await(() -> TestApp.shown(room.findViewById(R.id.layout_fragment_container), "Dawei"));
        // Checked without waiting, because the list is already shown once the giver's name is
        // found.
        assertNotNull(TestApp.shown(room.findViewById(R.id.layout_fragment_container), "520"));

        room.onBackPressed();
        room.findViewById(R.id.tv_rank_charm).performClick();
        TestApp.await(() -> TestApp.shown(room.findViewById(R.id.layout_fragment_container), "Ajie"));

        room.onBackPressed();
        room.findViewById(R.id.tv_online).performClick();
        // The list is awaited because the fragment is added after the click.
        View online = TestApp.await(() -> room.findViewById(R.id.list_users));
        View ajie = TestApp.await(() -> TestApp.shown(online, "Ajie"));
        // Climbs from the name to the row, the direct child of the list, so that the row's own
        // icon is checked.
        while (ajie.getParent() != online) {
            ajie = (View) ajie.getParent();
        }
        assertEquals(View.VISIBLE, ajie.findViewById(R.id.ivGlamour).getVisibility());
    }

    // In a room without gifts the daily ranking says it has no data.
    @Test
    public void emptyRankingSaysSo() {
        // Room 20003 is entered only by this test, so it has no gifts.
        room = TestApp.room("13800000001", "20003");
        room.findViewById(R.id.tv_rank_wealth).performClick();
        assertNotNull(TestApp.await(() -> TestApp.shown(room.findViewById(R.id.layout_fragment_container), "暂无日榜数据")));
    }

    // The online count follows who comes and goes; the online users and the VIPs are who is in: Ajie in both; a tap on him opens his card.
    @Test
    public void onlineUsersAndVips() {
        TestApp.room("13800000002", "20001");
        room = TestApp.room("13800000004", "20001");
        TextView count = room.findViewById(R.id.tv_online);
        // Two users are in the room at this point, so the count must show 2.
        TestApp.waitFor(() -> room.getString(R.string.live_online_count, 2).contentEquals(count.getText()));
        LiveActivity hers = TestApp.room("13800000001", "20001");
        TestApp.waitFor(() -> room.getString(R.string.live_online_count, 3).contentEquals(count.getText()));
        // leaveRoom signs the third user back in and destroys her screen, and the count drops back
        // to 2.
        TestApp.leaveRoom(hers);
        TestApp.waitFor(() -> room.getString(R.string.live_online_count, 2).contentEquals(count.getText()));

        room.findViewById(R.id.tv_online).performClick();
        View online = TestApp.await(() -> room.findViewById(R.id.list_users));
        TestApp.await(() -> TestApp.shown(online, "Ajie"));
        TestApp.await(() -> TestApp.shown(online, "Dawei"));

        room.onBackPressed();
        room.findViewById(R.id.tv_vip).performClick();
        View vips = TestApp.await(() -> room.findViewById(R.id.list_vips));
        // The tap goes to the row of the name, and the card it opens is awaited below.
        TestApp.tap(TestApp.await(() -> TestApp.shown(vips, "Ajie")));
        // The wealthValue view must show the msg_code_title_vip_c text.
        assertEquals(room.getString(R.string.msg_code_title_vip_c), ((TextView) room.findViewById(R.id.wealthValue)).getText().toString());
        TestApp.await(() -> ShadowDialog.getLatestDialog() == null ? null
                : TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ajie"));
    }
}
