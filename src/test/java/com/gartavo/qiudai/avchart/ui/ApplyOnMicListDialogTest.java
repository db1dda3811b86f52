/*
 * Runs the live room's mic seats end to end through Robolectric, against the backend server
 * started for each test. Each test opens room 20003 as one or more accounts via TestApp, acts
 * through the real views and dialogs, and polls with TestApp.await or waitFor until the screen
 * reflects the backend. seat maps a seat index to its view, apply taps a free seat and submits the
 * sheet that opens, and queue waits for the latest dialog whose title shows the expected count.
 * setUp must give DemoCache its context and start the server before any room opens, and tearDown
 * leaves every room before the server stops.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The mic seats of Xiaoyu's room 20003: a plain member applies for a free seat, the owner seats the
 * applicants from the mic queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyOnMicListDialogTest {

    @Before
    public void setUp() throws Exception {
        // DemoCache needs the application context before any room or request code runs.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Rooms are left while the server is still up, so leaving can still reach it.
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // Dawei applies for seat 3; the owner finds him in the queue and seats him there; when he leaves the room, his seat is free again on her screen.
    @Test
    public void ownerSeatsAnApplicant() {
        LiveActivity his = TestApp.room("13800000004", "20003");
        // He applies before the owner enters, so her queue already holds one entry when it loads.
        apply(his, 3);
        LiveActivity owner = TestApp.room("13800000001", "20003");
        owner.findViewById(R.id.tv_mic_queue).performClick();
        // The title carries the queue size in brackets, so waiting for the "(1)" title also waits
        // for the queue to load.
        View queue = queue(owner.getString(R.string.msg_code_chat_mic_current_location) + "(1)");
        RecyclerView list = queue.findViewById(R.id.queue_list);
        // The row is polled rather than read once because the list binds asynchronously; await
        // returns the first non-null value.
        View row = TestApp.await(() -> "Dawei".contentEquals(((TextView) TestApp.row(list, 0).findViewById(R.id.tv_name)).getText())
                ? TestApp.row(list, 0) : null);
        // The row names the seat he applied for: the index 3 followed by the mic suffix string.
        assertEquals("3" + owner.getString(R.string.msg_code_text_mai), ((TextView) row.findViewById(R.id.tv_mic_index)).getText().toString());
        TestApp.tap(row.findViewById(R.id.iv_operate));
        TestApp.waitFor(() -> seat(owner, 3).isOnMic() && "Dawei".contentEquals(((TextView) seat(owner, 3).findViewById(R.id.tv_nickname)).getText()));
        // After the seating, the title must drop to "(0)", which shows that he left the queue.
        queue(owner.getString(R.string.msg_code_chat_mic_current_location) + "(0)");

        TestApp.leaveRoom(his);
        // Her seat view must clear from his departure alone, with no action of hers.
        TestApp.waitFor(() -> !seat(owner, 3).isOnMic());
    }

    // An applicant sees his place in the queue and may withdraw; the queue then shows nobody.
    @Test
    public void applicantWithdraws() {
        LiveActivity his = TestApp.room("13800000004", "20003");
        apply(his, 2);
        his.findViewById(R.id.tv_mic_queue).performClick();
        // The applicant sees a different title string than the owner, still with the queue size in
        // brackets.
        View queue = queue(his.getString(R.string.msg_code_current_locaiton) + "(1)");
        RecyclerView list = queue.findViewById(R.id.queue_list);
        // The operate button is waited for until it is visible, since its visibility is only set
        // when the row binds.
        TestApp.tap(TestApp.await(() -> TestApp.row(list, 0).findViewById(R.id.iv_operate).getVisibility() == View.VISIBLE
                ? TestApp.row(list, 0).findViewById(R.id.iv_operate) : null));
        TestApp.await(() -> TestApp.shown(queue, his.getString(R.string.msg_code_empty_apply_mic_user)));
        // Once the empty-queue text shows, the adapter must also hold no rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // A manager who taps a free seat sits there at once, on the host's seat too; she leaves the mic from the room's function grid.
    @Test
    public void managerSitsOnTheTappedSeat() {
        LiveActivity owner = TestApp.room("13800000001", "20003");
        // Index 0 is the host's seat; as a manager the owner is seated by the tap, with no
        // application sheet.
        TestApp.tap(seat(owner, 0).findViewById(R.id.iv_user));
        TestApp.waitFor(() -> seat(owner, 0).isOnMic());
        // The host's seat shows the master title in front of the nickname.
        assertEquals(owner.getString(R.string.msg_code_chat_master_title) + "Xiaoyu",
                ((TextView) seat(owner, 0).findViewById(R.id.tv_nickname)).getText().toString());

        TestApp.function(owner, R.string.leave_mic);
        TestApp.waitFor(() -> !seat(owner, 0).isOnMic());
    }

    /**
     * Index 0 is the only child of layout_master_mic, and indices 1 and up map to child index - 1
     * of grid_mics, so seat 3 is the grid's third child.
     */
    private static MicItemBaseView seat(LiveActivity room, int index) {
        return (MicItemBaseView) (index == 0 ? ((ViewGroup) room.findViewById(R.id.layout_master_mic)).getChildAt(0)
                : ((ViewGroup) room.findViewById(R.id.grid_mics)).getChildAt(index - 1));
    }

    /**
     * Taps the free seat and applies for it in the sheet that opens, which shows the user.
     */
    private static void apply(LiveActivity room, int index) {
        TestApp.tap(seat(room, index).findViewById(R.id.iv_user));
        // Waits until the latest dialog contains btn_apply, then climbs to its root so the sheet's
        // other views can be searched.
        View sheet = TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply)).getRootView();
        // The sheet must show the applicant's own name before he applies.
        assertNotNull(TestApp.shown(sheet, "Dawei"));
        TestApp.tap(sheet.findViewById(R.id.btn_apply));
    }

    /**
     * The open mic queue, once its title reads so.
     */
    private static View queue(String title) {
        return TestApp.await(() -> {
            // Only the latest dialog is checked, so an earlier dialog with a matching title never
            // satisfies the wait.
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null ? null : dialog.findViewById(R.id.tv_title);
            return shown != null && title.contentEquals(shown.getText()) ? shown.getRootView() : null;
        });
    }
}
