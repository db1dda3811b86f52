/*
 * Plays room PK flows against the backend server. The owner of room 20003 opens the PK list from
 * tv_pk, challenge finds a named room's row and returns its request button, and the challenged
 * owner answers in his own room. dialogWith waits for the latest dialog that holds a view id and
 * returns its root. shownDialog scans every shown dialog, which is needed where several are open
 * at once, such as both rooms' result dialogs. The server handle kept in setUp lets a test end
 * running PKs through server.state().endPks() instead of waiting out the clock.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Room PK from the room's PK button: Xiaoyu, owner of room 20003, challenges another room, whose
 * owner sees the challenge in his room; the PK's score and result show in both rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class OuterPKRoomListDialogTest {

    /**
     * Kept so that tests can reach the backend's state and end PKs at will.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // She picks ten minutes and challenges Ajie's room; he accepts in his room, a gift there scores on both rooms' panels,
    // both rooms see the result when the time is up, and his room's PK record shows the PK.
    @Test
    public void challengeIsAcceptedScoredAndRecorded() {
        // His room opens first, so he is already inside when the challenge arrives.
        LiveActivity his = TestApp.room("13800000002", "20001");
        LiveActivity hers = TestApp.room("13800000001", "20003");
        View request = challenge(hers, "Late night chat");
        // The room list is captured before the duration sheet opens, so its closing can be awaited
        // later.
        Dialog rooms = ShadowDialog.getLatestDialog();
        // With no duration chosen yet, the first tap on the request button opens the duration
        // sheet instead of sending.
        TestApp.tap(request);
        View times = dialogWith(R.id.timeList);
        TestApp.tap(TestApp.await(() -> TestApp.shown(times, "10分钟")));
        times.findViewById(R.id.btnOk).performClick();
        // Once a duration is chosen, the second tap sends the challenge and the room list closes.
        TestApp.tap(request);
        TestApp.waitFor(() -> !rooms.isShowing());

        // The answer is the dialog whose buttonLayout is visible; dialogs that lack it or hide it
        // are skipped.
        Dialog answer = shownDialog(d -> d.findViewById(R.id.buttonLayout) != null && d.findViewById(R.id.buttonLayout).getVisibility() == View.VISIBLE);
        // The challenged owner's account is signed in before he answers, so the acceptance goes
        // out as his.
        TestApp.signIn("13800000002", "secret123");
        answer.findViewById(R.id.btnOk).performClick();
        TestApp.waitFor(() -> !answer.isShowing());
        // His panel's team A and her panel's team B both stand for his room, so both must carry
        // the same score.
        TextView mine = his.findViewById(R.id.teamAValue);
        TextView theirs = hers.findViewById(R.id.teamBValue);
        TestApp.waitFor(() -> "PK中".contentEquals(((TextView) hers.findViewById(R.id.panelTv)).getText()));
        assertEquals(View.VISIBLE, his.findViewById(R.id.pk_panel).getVisibility());

        // A third member enters his room and sends a gift there, which scores for that room.
        UserBean dawei = TestApp.signIn("13800000004", "secret123");
        LiveActivity room = TestApp.room("13800000004", "20001");
        TestApp.call(c -> RequestClient.sendGift(dawei.getUid(), dawei.getAccessToken(), "10002", "10002", 3, 1, "20001", 1, c));
        // Both labels must read 520, which shows that the score reaches the challenger's panel
        // too.
        TestApp.waitFor(() -> "520".contentEquals(mine.getText()) && "520".contentEquals(theirs.getText()));

        // Ends the PK at once instead of waiting out the ten minutes.
        server.state().endPks();
        // Each room gets a result dialog, told apart by the room named in tvNickA: the gifted room
        // shows the 520 total and the other room 0.
        Dialog won = shownDialog(d -> d.findViewById(R.id.tvNickA) != null && "Late night chat".contentEquals(((TextView) d.findViewById(R.id.tvNickA)).getText()));
        assertEquals("本次魅力总值：520", ((TextView) won.findViewById(R.id.tvValueA)).getText().toString());
        Dialog lost = shownDialog(d -> d.findViewById(R.id.tvNickA) != null && "Xiaoyu's corner".contentEquals(((TextView) d.findViewById(R.id.tvNickA)).getText()));
        assertEquals("本次魅力总值：0", ((TextView) lost.findViewById(R.id.tvValueA)).getText().toString());

        // The record is opened from the gifting member's view of his room.
        room.findViewById(R.id.tv_pk).performClick();
        View record = dialogWith(R.id.rv_pk);
        TestApp.await(() -> TestApp.shown(record, "Xiaoyu's corner"));
        // The record's first row shows the ten minutes chosen, in the minute format.
        assertEquals(his.getString(R.string.minute, 10), ((TextView) TestApp.row(record.findViewById(R.id.rv_pk), 0)
                .findViewById(R.id.tv_total_min)).getText().toString());
        String ranking = TestApp.call(c -> RequestClient.queryPKRankList("10004", c)).getData();
        // The winning room must come before the losing one in the ranking, compared by position in
        // the response text.
        assertTrue(ranking, ranking.indexOf("Late night chat") < ranking.indexOf("Xiaoyu's corner"));
    }

    // Ajie refuses her challenge: her room shows the refusal.
    @Test
    public void challengeIsRefused() {
        TestApp.room("13800000002", "20001");
        View request = challenge("Late night chat");
        // With a PK time saved under this key, the request tap sends at once and shows no duration
        // sheet.
        Preferences.saveInt("key_room_set_pk_time", 5);
        TestApp.tap(request);
        Dialog answer = shownDialog(d -> d.findViewById(R.id.buttonLayout) != null && d.findViewById(R.id.buttonLayout).getVisibility() == View.VISIBLE);
        TestApp.signIn("13800000002", "secret123");
        answer.findViewById(R.id.btnCancel).performClick();
        // Her side then shows a new dialog with visible buttons; excluding answer keeps the
        // refused dialog itself from matching.
        shownDialog(d -> d != answer && d.findViewById(R.id.buttonLayout) != null && d.findViewById(R.id.buttonLayout).getVisibility() == View.VISIBLE);
    }

    // A custom duration takes 1 to 60 minutes only, and the room keeps the one chosen.
    @Test
    public void customDurationIsChecked() {
        View request = challenge("Sing with Momo");
        // The room list's root is kept so that its set button can be reached after the duration
        // sheet closes.
        View rooms = request.getRootView();
        TestApp.tap(request);
        View times = dialogWith(R.id.timeList);
        TestApp.tap(TestApp.await(() -> TestApp.shown(times, "自定义")));
        EditText minutes = ShadowDialog.getLatestDialog().findViewById(R.id.editText);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        // Each entry pairs an input with the toast it must give: empty and 0 ask for a duration,
        // and 61 is over the cap of 60 minutes; the dialog stays open for the next try.
        for (String[] entry : new String[][]{{"", "请输入PK时长"}, {"0", "请输入PK时长"}, {"61", "PK时长不能超过60分钟"}}) {
            minutes.setText(entry[0]);
            ok.performClick();
            assertEquals(entry[1], ShadowToast.getTextOfLatestToast());
        }
        // 15 lies within 1 to 60, so it is accepted and added to the duration list.
        minutes.setText("15");
        ok.performClick();
        TestApp.await(() -> TestApp.shown(times, "15分钟"));
        times.findViewById(R.id.btnOk).performClick();

        // Reopening the duration sheet from the list's set button must show the kept 15 minutes as
        // selected.
        rooms.findViewById(R.id.set).performClick();
        View again = dialogWith(R.id.timeList);
        assertTrue(TestApp.await(() -> TestApp.shown(again, "15分钟")).isSelected());
    }

    // In her team-PK room Momo starts a twenty-minute PK between the mic teams; the room keeps that time.
    // Dawei on mic 1 ties it, then wins the next with a gift: the result shows his wins and rate.
    @Test
    public void teamPkStarts() {
        LiveActivity room = TestApp.room("13800000003", "20002");
        // Seats a member on a mic directly through MicHelper, so a team has a member before the PK
        // starts.
        MicHelper.getInstance().takeOnMic("20002", "wp_10004");
        TestApp.idle();
        assertEquals(View.VISIBLE, room.findViewById(R.id.pk_panel).getVisibility());
        room.findViewById(R.id.tv_pk).performClick();
        View times = dialogWith(R.id.timeList);
        TextView start = times.findViewById(R.id.btnOk);
        // In a team-PK room the sheet's button starts the PK instead of confirming a duration.
        assertEquals("开启PK", start.getText().toString());
        TestApp.tap(TestApp.await(() -> TestApp.shown(times, "20分钟")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        start.performClick();
        TestApp.waitFor(() -> !sheet.isShowing());
        TestApp.idle();
        // No toast at all shows that the start raised no error.
        assertNull(ShadowToast.getTextOfLatestToast());

        TestApp.waitFor(() -> "PK中".contentEquals(((TextView) room.findViewById(R.id.panelTv)).getText()));

        room.findViewById(R.id.tv_pk).performClick();
        View again = dialogWith(R.id.timeList);
        // The reopened sheet must show the 20 minutes chosen before as selected.
        assertTrue(TestApp.await(() -> TestApp.shown(again, "20分钟")).isSelected());

        server.state().endPks();
        // Ending a PK without gifts gives a tie, which shows through tvTie.
        Dialog result = shownDialog(d -> d.findViewById(R.id.tvTie) != null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvTie).getVisibility());

        // The start button of the reopened sheet begins a second PK.
        again.findViewById(R.id.btnOk).performClick();
        TestApp.waitFor(() -> "PK中".contentEquals(((TextView) room.findViewById(R.id.panelTv)).getText()));
        // Another account sends the gift to the member on mic 1, and the room owner's account is
        // signed in again afterwards.
        UserBean xiaoyu = TestApp.signIn("13800000001", "secret123");
        TestApp.call(c -> RequestClient.sendGift(xiaoyu.getUid(), xiaoyu.getAccessToken(), "10004", "10003", 3, 1, "20002", 1, c));
        TestApp.signIn("13800000003", "secret123");
        server.state().endPks();
        Dialog won = shownDialog(d -> d.findViewById(R.id.nick01) != null && "Dawei".contentEquals(((TextView) d.findViewById(R.id.nick01)).getText()));
        // One win in two PKs: the result shows 1 win and a rate of 50.
        assertEquals("PK胜场：1", ((TextView) won.findViewById(R.id.winNum01)).getText().toString());
        assertEquals("PK胜率：50", ((TextView) won.findViewById(R.id.winRate01)).getText().toString());
    }

    /**
     * The showing dialog that matches, once there is one.
     */
    private static Dialog shownDialog(Predicate<Dialog> match) {
        return TestApp.await(() -> {
            // Every shown dialog is scanned, not only the latest, since other dialogs may have
            // opened on top of the wanted one.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && match.test(dialog)) {
                    return dialog;
                }
            }
            return null;
        });
    }

    /**
     * Opens the room's PK list as its owner; returns the "request" button at the room named so.
     */
    private static View challenge(String room) {
        // The challenger is always the owner of room 20003, in a room opened anew.
        return challenge(TestApp.room("13800000001", "20003"), room);
    }

    private static View challenge(LiveActivity hers, String room) {
        hers.findViewById(R.id.tv_pk).performClick();
        View rooms = dialogWith(R.id.roomList);
        RecyclerView list = rooms.findViewById(R.id.roomList);
        View row = TestApp.await(() -> {
            // Rows bind asynchronously, so the search is repeated until a row with the name
            // appears.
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
        // The latest dialog is searched for the id, and its root gives access to the whole dialog.
        return TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(id)).getRootView();
    }
}
