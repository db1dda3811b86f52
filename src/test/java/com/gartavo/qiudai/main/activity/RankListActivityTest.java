/*
 * Robolectric test that walks from a live room's gift panel to the luck box's rank button, then
 * checks the RankListActivity it opens against the backend server's data. setUp starts the server
 * before any screen is built and pauses Robolectric's Choreographer. tearDown leaves every room
 * TestApp entered while the server is still up, and only then stops it. The one test covers the
 * luck list, its jump back into the room, and the PK tab's room ranking.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RankListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // While paused, frame callbacks are not run as soon as they are posted, so layout and
        // animation steps advance only as the test drives the looper.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Rooms are left before the server stops, so the leave happens while the server can still
        // answer.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // The rank button of a room's luck box opens the rankings: the boxes opened so far, leading to their room, and the rooms' PK ranking.
    @Test
    public void showsLuckAndPkRankings() {
        // Enters room 20001 as this user; the luck row tapped later must lead back to this same
        // id.
        LiveActivity room = TestApp.room("13800000004", "20001");
        // Ten idle passes let the room's startup work settle before the gift button is used.
        for (int i = 0; i < 10; i++) {
            TestApp.idle();
        }
        room.findViewById(R.id.tv_gift).performClick();
        // await retries the lambda until it returns non-null. The panel is found through its
        // btn_gift view, and getRootView climbs to the dialog's decor so later text lookups search
        // the whole panel.
        View panel = TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.btn_gift)).getRootView();
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Gifts")));
        TestApp.tap(TestApp.await(() -> TestApp.shown(panel, "Silver box")));
        // The box's own dialog is now the latest one, and its ivRank view opens the rankings.
        TestApp.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ivRank)).performClick();
        Activity ranks = TestApp.next(RankListActivity.class);
        // The list is taken only once "Ajie" is shown, which means its rows have arrived.
        RecyclerView luck = TestApp.await(() -> TestApp.shown(ranks.getWindow().getDecorView(), "Ajie") == null ? null
                : ranks.findViewById(R.id.lv_luck_list));
        // One box has been opened on the server, so the list has exactly one row.
        assertEquals(1, luck.getAdapter().getItemCount());
        View draw = TestApp.row(luck, 0);
        assertEquals("Late night chat", ((TextView) draw.findViewById(R.id.tv_room_name)).getText().toString());
        draw.performClick();
        // TestApp.started yields null until an activity start has been recorded, so await polls
        // until the row's click has launched one.
        Intent enter = TestApp.await(TestApp::started);
        assertEquals(LiveActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals("20001", enter.getStringExtra("roomId"));

        ((TabLayout) ranks.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView pk = ranks.findViewById(R.id.rv_rank);
        // The personal ranking shows first; the room one lists the rooms.
        TestApp.<View>await(() -> ranks.findViewById(R.id.rb_room)).performClick();
        // The room ranking holds the server's three rooms, and the adapter is filled
        // asynchronously, hence waitFor.
        TestApp.waitFor(() -> pk.getAdapter().getItemCount() == 3);
    }
}
