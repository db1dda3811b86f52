/*
 * Opens the dress-up screen from the Mine tab for 13800000001, who is signed in during setUp, and
 * exercises its mic-frame, entrance and bubble tabs. Each tab's list has four section rows, and
 * each row holds a nested rvItem list of items. frame() taps one item and idles, then the test
 * reads that tab's action button. Row 1 is the VIP section and row 3 an owned one, so switching
 * between them shows or hides the button. Wearing or setting happens only after row 3 is selected
 * again.
 */
package com.gartavo.qiudai.module.uc.dress;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.util.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalityDressActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Dress-up from the Mine tab: an owned mic frame is worn (the header shows its days) and taken off; a VIP frame offers nothing to wear.
    @Test
    public void wearsAndTakesOffAMicFrame() {
        // The Mine entry is located by its icon resource.
        Activity activity = TestApp.openFromMine(R.mipmap.icon_mine_gxzb);
        RecyclerView sections = activity.findViewById(R.id.rvMic);
        // All four sections must be bound before rows 1 and 3 can be fetched.
        TestApp.waitFor(() -> sections.getAdapter().getItemCount() == 4);
        View confirm = activity.findViewById(R.id.btnConfirm);
        TextView during = activity.findViewById(R.id.tvDuring);

        // Selecting row 3, then row 1, then row 3 again shows that the button follows the current
        // selection, not the first one.
        frame(sections, 3, 0);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        frame(sections, 1, 0);
        assertEquals(View.GONE, confirm.getVisibility());
        frame(sections, 3, 0);
        assertEquals(activity.getString(R.string.msg_res_dress_now), ((TextView) confirm).getText().toString());
        confirm.performClick();
        // Wearing fills tvDuring with the day text for "7" days. The wait covers the backend
        // reply.
        TestApp.waitFor(() -> activity.getString(R.string.msg_res_dress_time_day, "7").equals(during.getText().toString()));

        // Reselecting the worn item turns the button into the take-off label. Its click empties
        // tvDuring.
        frame(sections, 3, 0);
        assertEquals(activity.getString(R.string.msg_res_dress_now_cancel), ((TextView) confirm).getText().toString());
        confirm.performClick();
        TestApp.waitFor(() -> during.getText().length() == 0);
    }

    // The entrance and bubble pages set an owned item of their second group and take it off; their first (VIP) group offers no setting.
    @Test
    public void setsAndTakesOffAnEntranceAndABubble() {
        Activity activity = TestApp.openFromMine(R.mipmap.icon_mine_gxzb);
        TabLayout tabs = activity.findViewById(R.id.tabDress);
        int[] lists = {R.id.rvShow, R.id.rvBubble};
        int[] buttons = {R.id.btnShow, R.id.btnBubble};
        for (int i = 0; i < lists.length; i++) {
            // Tabs 1 and 2 are the entrance and bubble pages. lists[i] and buttons[i] give each
            // tab's list and set button.
            tabs.getTabAt(i + 1).select();
            RecyclerView sections = activity.findViewById(lists[i]);
            // The adapter is null until the tab's page is set up, so it is checked before its
            // count.
            TestApp.waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 4);
            TextView set = activity.findViewById(buttons[i]);
            frame(sections, 3, 0);
            assertEquals(activity.getString(R.string.msg_code_bubble_set), set.getText().toString());
            frame(sections, 1, 0);
            assertEquals(View.GONE, set.getVisibility());
            frame(sections, 3, 0);
            set.performClick();
            // The item is reselected on each check, so the set button's label is read for the
            // current selection after the reply arrives.
            TestApp.waitFor(() -> {
                frame(sections, 3, 0);
                return activity.getString(R.string.msg_code_bubble_cancel_set).equals(set.getText().toString());
            });
            set.performClick();
            // Taking the item off hides the set button entirely, instead of switching its label
            // back.
            TestApp.waitFor(() -> set.getVisibility() == View.GONE);
        }
    }

    // Each dress-up page's explanation opens its own web page.
    @Test
    public void explainsEachKind() {
        Activity activity = TestApp.openFromMine(R.mipmap.icon_mine_gxzb);
        TabLayout tabs = activity.findViewById(R.id.tabDress);
        int[] lists = {R.id.rvMic, R.id.rvShow, R.id.rvBubble};
        // pages[i] is the explain URL expected for tab i, in the same order as lists.
        String[] pages = {StaticData.dressExplainUrl, StaticData.dressShowExplainUrl, StaticData.dressBubbleExplainUrl};
        for (int i = 0; i < lists.length; i++) {
            tabs.getTabAt(i).select();
            RecyclerView list = activity.findViewById(lists[i]);
            // More than one row means the sections have loaded. Row 0 carries tvExplain.
            TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            TestApp.tap(TestApp.row(list, 0).findViewById(R.id.tvExplain));
            assertEquals(pages[i], TestApp.next(H5CommonActivity.class).getIntent().getStringExtra("url"));
        }
    }

    /**
     * Taps item index inside the nested rvItem of section row, then idles so the selection's
     * updates apply before callers read the buttons.
     */
    private static void frame(RecyclerView sections, int row, int index) {
        RecyclerView frames = TestApp.row(sections, row).findViewById(R.id.rvItem);
        TestApp.row(frames, index).performClick();
        TestApp.idle();
    }
}
