/*
 * Tests the member card that opens from a seat in room 20001, against the backend server.
 * roomWithXiaoyu seats the member on the last grid seat from her own room, once per test, and
 * keeps that room in hers. enter signs the viewer in, starts MainActivity so that room roles load,
 * and opens the room into room; seat then points to her seat in the viewer's room. openCard taps
 * that seat and waits for a dialog newer than the latest one, so repeated opens return a fresh
 * card. The helpers pass state through these fields, so a test must call cardOfXiaoyu before
 * openCard.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member card of a room: Xiaoyu, super manager of Ajie's room 20001, sits on a mic; a tap on
 * her seat opens her card.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoV2DialogTest {

    /**
     * The viewer's room, replaced each time enter runs.
     */
    private LiveActivity room;
    /**
     * The seated member's own room, where her chat and her closing are checked.
     */
    private LiveActivity hers;
    /**
     * Her seat in the viewer's room; while it is null, roomWithXiaoyu seats her first.
     */
    private MicItemBaseView seat;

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

    // The owner kicks her from the card's "more" sheet after confirming: her seat frees up, the room's log records it and her room closes with the reason.
    @Test
    public void ownerKicksAMemberOut() {
        View card = cardOfXiaoyu("13800000002");
        // The card shows the nickname and signature the backend holds for her.
        assertEquals("Xiaoyu", ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Hello", ((TextView) card.findViewById(R.id.tv_signature)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.medalLayout).getVisibility());
        card.findViewById(R.id.iv_more).performClick();
        View more = TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_kickout));
        TestApp.tap(more);
        // Confirms the kick in the dialog that opens after tapping the kick row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestApp.waitFor(() -> !seat.isOnMic());
        // Her seat falls back to the free-mic label.
        assertEquals(room.getString(R.string.msg_code_chat_free_mic), ((TextView) seat.findViewById(R.id.tv_nickname)).getText().toString());
        String log = TestApp.call(c -> RequestClient.queryRoomOperateLog("20001", "1", c)).getData();
        // The room's operation log must hold an entry of type 11 that names her.
        assertTrue(log, log.contains("\"operationType\":11") && log.contains("Xiaoyu"));
        // Her own room must finish and show the kick reason as a toast.
        TestApp.waitFor(hers::isFinishing);
        assertEquals(room.getString(R.string.msg_code_chat_kick_user_reason), ShadowToast.getTextOfLatestToast());
    }

    // The owner takes her super manager role away; the backend drops it.
    @Test
    public void ownerRevokesASuperManager() {
        View card = cardOfXiaoyu("13800000002");
        card.findViewById(R.id.iv_more).performClick();
        TextView role = TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_set_super_admin));
        // She holds the role, so the sheet offers to cancel it.
        assertEquals(room.getString(R.string.cancel_super_admin), role.getText().toString());
        TestApp.tap(role);
        TestApp.waitFor(() -> room.getString(R.string.msg_code_user_cancel_superadmin_ok).equals(ShadowToast.getTextOfLatestToast()));
        // The room's role list must no longer name her.
        String roles = TestApp.call(c -> RequestClient.queryRoleManage("1", "20001", "10001", "", c)).getData();
        assertFalse(roles, roles.contains("Xiaoyu"));

        // A card opened afresh must now offer to set the role instead.
        openCard().findViewById(R.id.iv_more).performClick();
        TextView again = TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_set_super_admin));
        assertEquals(room.getString(R.string.set_super_admin), again.getText().toString());
    }

    // Muted by the owner she can't talk in the room; her card then offers to unmute her, and after that she can.
    @Test
    public void mutedMemberTalksOnlyWhenUnmuted() {
        TextView mute = cardOfXiaoyu("13800000002").findViewById(R.id.tv_mute);
        mute.performClick();
        TestApp.waitFor(() -> room.getString(R.string.msg_code_chat_user_jinyan_success).equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView chat = hers.findViewById(R.id.list_messages);
        // Her account is signed in before she talks, so the message goes out as hers.
        TestApp.signIn("13800000001", "secret123");
        say(hers, "Hi all");
        // The send is refused with the muted toast, and her chat stays empty.
        TestApp.waitFor(() -> room.getString(R.string.live_muted).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, chat.getAdapter().getItemCount());

        // The owner's account is signed in again, so the unmute goes out as his.
        TestApp.signIn("13800000002", "secret123");
        TextView unmute = openCard().findViewById(R.id.tv_mute);
        // While she is muted, the card's mute button offers to cancel it.
        assertEquals(room.getString(R.string.cancel_silent), unmute.getText().toString());
        unmute.performClick();
        TestApp.waitFor(() -> room.getString(R.string.msg_code_chat_user_cancel_jinyan_ok).equals(ShadowToast.getTextOfLatestToast()));
        TestApp.signIn("13800000001", "secret123");
        say(hers, "Hi all");
        // After the unmute the same text reaches the chat as its single message.
        TestApp.waitFor(() -> chat.getAdapter().getItemCount() == 1);
    }

    // A manager mutes her through the room; a plain member's card offers no moderation at all, only a report.
    @Test
    public void onlyManagersModerate() {
        View card = cardOfXiaoyu("13800000002");
        TextView mute = card.findViewById(R.id.tv_mute);
        // A manager's card offers the plain mute action.
        assertEquals(room.getString(R.string.silent), mute.getText().toString());
        mute.performClick();
        TestApp.waitFor(() -> room.getString(R.string.msg_code_chat_user_jinyan_success).equals(ShadowToast.getTextOfLatestToast()));

        // The card is opened again for a plain member; seat is already set, so she is not seated a
        // second time.
        card = cardOfXiaoyu("13800000004");
        // A plain member's card hides the whole business button row.
        assertEquals(View.GONE, card.findViewById(R.id.layout_business_btn).getVisibility());
        card.findViewById(R.id.iv_more).performClick();
        View kick = TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_kick_out));
        // The kick row is present in the sheet but has no click listener.
        assertFalse(kick.hasOnClickListeners());
        TestApp.tap(card.findViewById(R.id.tv_accusation));
        Intent report = TestApp.await(TestApp::started);
        assertEquals(AccusationActivity.class.getName(), report.getComponent().getClassName());
        // The report screen is aimed at her id.
        assertEquals("10001", report.getStringExtra("toReportId"));
    }

    // Xiaoyu on the host's seat starts a 30 s countdown on Ajie's seat from his card: the seat counts down on both screens, gone
    // at 0; then she takes him off the mic.
    @Test
    public void hostCountsDownAndTakesAMemberOffTheMic() {
        // The room's owner opens it and takes its last grid seat himself.
        ViewGroup his = TestApp.room("13800000002", "20001").findViewById(R.id.grid_mics);
        TestApp.tap(his.getChildAt(his.getChildCount() - 1).findViewById(R.id.iv_user));
        // enter opens the room for her and stores it in room.
        enter("13800000001");
        MicItemBaseView host = (MicItemBaseView) ((ViewGroup) room.findViewById(R.id.layout_master_mic)).getChildAt(0);
        TestApp.tap(host.findViewById(R.id.iv_user));
        TestApp.waitFor(host::isOnMic);
        ViewGroup grid = room.findViewById(R.id.grid_mics);
        // His seat in her grid is found by scanning for his nickname, repeated until the seat is
        // bound.
        seat = TestApp.await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if ("Ajie".contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_nickname)).getText())) {
                    return (MicItemBaseView) grid.getChildAt(i);
                }
            }
            return null;
        });
        TestApp.tap(seat.findViewById(R.id.iv_user));
        // The card is recognised by tv_take_mic, which this card offers the host.
        View card = TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_mic)).getRootView();
        TestApp.tap(card.findViewById(R.id.tv_begin_count));
        // The countdown choices open in a dialog of their own, whose decor view is searched for
        // the 30s option.
        TestApp.tap(TestApp.await(() -> TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30s")));
        View hisSeat = his.getChildAt(his.getChildCount() - 1);
        // Her view of his seat and his own view must both show the countdown starting at 30s.
        for (View counting : new View[]{seat, hisSeat}) {
            TestApp.waitFor(() -> counting.findViewById(R.id.layout_countdown).isShown());
            assertEquals("30s", ((TextView) counting.findViewById(R.id.tv_countdown)).getText().toString());
        }
        // Advancing the main looper by 10 seconds drops the countdown to 20s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("20s", ((TextView) hisSeat.findViewById(R.id.tv_countdown)).getText().toString());
        // Another 20 seconds reach 0, where both countdown layouts are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(seat.findViewById(R.id.layout_countdown).isShown());
        assertFalse(hisSeat.findViewById(R.id.layout_countdown).isShown());
        // The card is still open, so its take-off-mic action is tapped directly.
        TestApp.tap(TestApp.shown(card, room.getString(R.string.msg_code_user_take_off_mic)));
        TestApp.waitFor(() -> !seat.isOnMic());
    }

    private static void say(LiveActivity room, String text) {
        ((EditText) room.findViewById(R.id.et_message)).setText(text);
        room.findViewById(R.id.btn_send).performClick();
    }

    /**
     * Her card, as the viewer taps her seat in the room.
     */
    private View cardOfXiaoyu(String viewer) {
        // Seats her if needed and enters as the viewer before her seat is tapped.
        roomWithXiaoyu(viewer);
        return openCard();
    }

    /**
     * Her card, opened anew from her seat.
     */
    private View openCard() {
        Dialog before = ShadowDialog.getLatestDialog();
        TestApp.tap(seat.findViewById(R.id.iv_user));
        // The dialog that was latest before the tap is ignored, so a card still open from before
        // is not returned.
        return TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog() == before ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.layout_business_btn)).getRootView();
    }

    /**
     * Xiaoyu takes a free seat in room 20001 (a manager sits down at once), the last; then the viewer
     * opens the main screen and the room, where she sits there.
     */
    private void roomWithXiaoyu(String viewer) {
        // She is seated only on the first call in a test, so later viewers find her already there.
        if (seat == null) {
            hers = TestApp.room("13800000001", "20001");
            ViewGroup grid = hers.findViewById(R.id.grid_mics);
            // A manager sits at once on the grid's last seat when it is tapped.
            TestApp.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_user));
        }
        enter(viewer);
        ViewGroup grid = room.findViewById(R.id.grid_mics);
        // The same last index in the viewer's grid is her seat.
        seat = (MicItemBaseView) grid.getChildAt(grid.getChildCount() - 1);
        // The seat is polled until it is occupied and shows her nickname.
        TestApp.waitFor(() -> seat.isOnMic() && "Xiaoyu".contentEquals(((TextView) seat.findViewById(R.id.tv_nickname)).getText()));
    }

    /**
     * The viewer opens the main screen, which loads the room roles, and room 20001.
     */
    private void enter(String viewer) {
        TestApp.signIn(viewer, "secret123");
        TestApp.build(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The room is only opened once MainActivity has loaded the room roles into DemoCache.
        TestApp.waitFor(() -> DemoCache.getRoomRoles() != null);
        room = TestApp.room(viewer, "20001");
    }
}
