package com.gartavo.qiudai.avchart.ui;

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
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The host's blind-date panel (nothing in the room opens it): four stages, one after the other,
 * each kept by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindMasterOperateDialogTest {

    private final int[] reports = new int[1];
    private boolean seatsEmpty = true;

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

    // The first stage needs players on the seats; stages go in order, the backend confirms each, and the first reports the data.
    @Test
    public void hostRunsTheStagesInOrder() {
        LiveActivity room = TestApp.room("13800000001", "20003");
        BlindMasterOperateDialog panel = open(room, 0);
        panel.findViewById(R.id.btn_setup_1).performClick();
        assertEquals(room.getString(R.string.msg_code_chat_blind_notenough_player), ShadowToast.getTextOfLatestToast());
        seatsEmpty = false;
        panel.findViewById(R.id.btn_setup_3).performClick();
        TestApp.idle();
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.btn_setup_1).performClick();
        TestApp.waitFor(() -> !panel.isShowing());
        assertEquals(1, reports[0]);

        BlindMasterOperateDialog next = open(room, 1);
        next.findViewById(R.id.btn_setup_2).performClick();
        TestApp.waitFor(() -> !next.isShowing());
        assertEquals(1, reports[0]);
    }

    private BlindMasterOperateDialog open(LiveActivity room, int state) {
        BlindMasterOperateDialog panel = new BlindMasterOperateDialog(room);
        panel.setData("20003", state, new BlindMasterOperateDialog.CallBackOnStateOne() {
            @Override
            public void masterReportData() {
                reports[0]++;
            }

            @Override
            public boolean checkAllMicEmpty() {
                return seatsEmpty;
            }
        });
        panel.show();
        return panel;
    }
}
