/*
 * Covers two entries of room 20003's function grid against the backend server: the host's
 * blind-date stage panel and the games list. open taps the blind-date function and waits for a
 * showing BlindMasterOperateDialog. A panel closes once a stage is accepted, so each stage is run
 * on a newly opened panel. setUp starts the server before any room opens, and tearDown leaves the
 * rooms before stopping it.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.module.web.H5GameActivity;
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
import static org.junit.Assert.assertTrue;

/**
 * The room's games and the host's blind-date panel, both from the room's function grid.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindMasterOperateDialogTest {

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

    // The first stage needs players on the seats; stages go in order, the backend confirms each, and the panel keeps its stage.
    @Test
    public void hostRunsTheStagesInOrder() {
        LiveActivity room = TestApp.room("13800000001", "20003");
        BlindMasterOperateDialog panel = open(room);
        panel.findViewById(R.id.btn_setup_1).performClick();
        // With nobody seated, the first stage is refused at once with a toast.
        assertEquals(room.getString(R.string.msg_code_chat_blind_notenough_player), ShadowToast.getTextOfLatestToast());
        panel.dismiss();
        // Grid child 0 is the first seat beside the host's; the owner is seated there by a single
        // tap.
        MicItemBaseView seat = (MicItemBaseView) ((ViewGroup) room.findViewById(R.id.grid_mics)).getChildAt(0);
        TestApp.tap(seat.findViewById(R.id.iv_user));
        TestApp.waitFor(seat::isOnMic);

        BlindMasterOperateDialog again = open(room);
        // Stage 3 ahead of stage 1 is refused: after the looper idles, the panel is still open.
        again.findViewById(R.id.btn_setup_3).performClick();
        TestApp.idle();
        assertTrue(again.isShowing());
        again.findViewById(R.id.btn_setup_1).performClick();
        // The panel only closes once the backend accepts the stage, so its closing marks the
        // acceptance.
        TestApp.waitFor(() -> !again.isShowing());

        BlindMasterOperateDialog next = open(room);
        // Stage 2 after stage 1 is accepted on a newly opened panel.
        next.findViewById(R.id.btn_setup_2).performClick();
        TestApp.waitFor(() -> !next.isShowing());
    }

    // The room's games come from the backend; a game opens its page.
    @Test
    public void gamesOpenTheirPage() {
        LiveActivity room = TestApp.room("13800000004", "20003");
        TestApp.function(room, R.string.live_games);
        // The games list lives in the latest dialog and is polled, since it fills from the
        // backend.
        RecyclerView games = TestApp.await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.list_games));
        TestApp.tap(TestApp.await(() -> TestApp.shown(games.getRootView(), "Draw and guess")));
        // TestApp.started is polled until the tap on the game has launched an activity; its intent
        // must name the game page class and carry a url ending in the game's path.
        Intent page = TestApp.await(TestApp::started);
        assertEquals(H5GameActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/games/draw.html"));
    }

    private static BlindMasterOperateDialog open(LiveActivity room) {
        TestApp.function(room, R.string.live_blind_date);
        // isShowing is checked too, so a panel that was dismissed but is still the latest dialog
        // is not returned.
        return (BlindMasterOperateDialog) TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof BlindMasterOperateDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }
}
