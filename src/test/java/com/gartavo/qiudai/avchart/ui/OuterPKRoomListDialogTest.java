package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.ReceivePkRequestBean;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Room PK from the room's PK button: Xiaoyu, owner of room 20003, challenges another room; nothing
 * in a room shows an incoming challenge yet, so its answer sheet is opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class OuterPKRoomListDialogTest {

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

    // She picks ten minutes and challenges Ajie's room; he accepts, and his room's PK record shows the PK.
    @Test
    public void challengeIsAcceptedAndRecorded() {
        View request = challenge("Late night chat");
        Dialog rooms = ShadowDialog.getLatestDialog();
        TestApp.tap(request);
        View times = dialogWith(R.id.timeList);
        TestApp.tap(TestApp.await(() -> TestApp.shown(times, "10分钟")));
        times.findViewById(R.id.btnOk).performClick();
        TestApp.tap(request);
        TestApp.waitFor(() -> !rooms.isShowing());

        LiveActivity his = TestApp.room("13800000002", "20001");
        ReceivePkRequestBean challenge = new ReceivePkRequestBean();
        challenge.setSendRoomid("20003");
        challenge.setRecRoomid("20001");
        challenge.setPkTime(10);
        RoomPKWaitDialog wait = new RoomPKWaitDialog(his);
        wait.setData(challenge, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        TestApp.waitFor(() -> !wait.isShowing());

        TestApp.room("13800000004", "20001").findViewById(R.id.tv_pk).performClick();
        View record = dialogWith(R.id.rv_pk);
        TestApp.await(() -> TestApp.shown(record, "Xiaoyu's corner"));
        assertEquals(his.getString(R.string.minute, 10), ((TextView) TestApp.row(record.findViewById(R.id.rv_pk), 0)
                .findViewById(R.id.tv_total_min)).getText().toString());
    }

    // A custom duration takes 1 to 60 minutes only, and the room keeps the one chosen.
    @Test
    public void customDurationIsChecked() {
        View request = challenge("Sing with Momo");
        View rooms = request.getRootView();
        TestApp.tap(request);
        View times = dialogWith(R.id.timeList);
        TestApp.tap(TestApp.await(() -> TestApp.shown(times, "自定义")));
        EditText minutes = ShadowDialog.getLatestDialog().findViewById(R.id.editText);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        for (String[] entry : new String[][]{{"", "请输入PK时长"}, {"0", "请输入PK时长"}, {"61", "PK时长不能超过60分钟"}}) {
            minutes.setText(entry[0]);
            ok.performClick();
            assertEquals(entry[1], ShadowToast.getTextOfLatestToast());
        }
        minutes.setText("15");
        ok.performClick();
        TestApp.await(() -> TestApp.shown(times, "15分钟"));
        times.findViewById(R.id.btnOk).performClick();

        rooms.findViewById(R.id.set).performClick();
        View again = dialogWith(R.id.timeList);
        assertTrue(TestApp.await(() -> TestApp.shown(again, "15分钟")).isSelected());
    }

    // In her team-PK room Momo starts a twenty-minute PK between the mic teams; the room keeps that time.
    @Test
    public void teamPkStarts() {
        LiveActivity room = TestApp.room("13800000003", "20002");
        assertEquals(View.VISIBLE, room.findViewById(R.id.pk_panel).getVisibility());
        room.findViewById(R.id.tv_pk).performClick();
        View times = dialogWith(R.id.timeList);
        TextView start = times.findViewById(R.id.btnOk);
        assertEquals("开启PK", start.getText().toString());
        TestApp.tap(TestApp.await(() -> TestApp.shown(times, "20分钟")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        start.performClick();
        TestApp.waitFor(() -> !sheet.isShowing());
        TestApp.idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        room.findViewById(R.id.tv_pk).performClick();
        View again = dialogWith(R.id.timeList);
        assertTrue(TestApp.await(() -> TestApp.shown(again, "20分钟")).isSelected());
    }

    /**
     * Opens the room's PK list as its owner; returns the "request" button at the room named so.
     */
    private static View challenge(String room) {
        TestApp.room("13800000001", "20003").findViewById(R.id.tv_pk).performClick();
        View rooms = dialogWith(R.id.roomList);
        RecyclerView list = rooms.findViewById(R.id.roomList);
        View row = TestApp.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (room.contentEquals(((TextView) TestApp.row(list, i).findViewById(R.id.roomName)).getText())) {
                    return TestApp.row(list, i);
                }
            }
            return null;
        });
        return row.findViewById(R.id.btnRequest);
    }

    private static View dialogWith(int id) {
        return TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(id)).getRootView();
    }
}
