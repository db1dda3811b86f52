/*
 * Opens the medal screen, either from the Mine tab as 13800000001 or from another user's homepage,
 * and reads its MedalItemFragment pages. page finds a page's list by the position argument each
 * fragment carries. detailButton taps a list's first row and returns the button of the
 * MedalShowDialog that opens. Wearing toggles that button's text between two strings, with a
 * different toast each way.
 */
package com.gartavo.qiudai.module.medal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.netease.nim.uikit.util.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // My medals from the Mine tab: the header counts my earned medal, and its detail takes it off and wears it again.
    @Test
    public void showsAndWearsMyMedal() {
        // The Mine entry is picked by its icon resource.
        Activity activity = TestApp.openFromMine(R.mipmap.icon_mine_medal);
        TextView renown = activity.findViewById(R.id.tvPrestige);
        // tvPrestige reading 10 shows that the header has loaded before the pages are read.
        TestApp.waitFor(() -> "10".equals(renown.getText().toString()));
        // Page 0 holds my earned medals, a single row titled Newcomer.
        RecyclerView first = page((FragmentActivity) activity, 0);
        TestApp.waitFor(() -> first.getAdapter().getItemCount() == 1);
        assertEquals("Newcomer", ((TextView) TestApp.row(first, 0).findViewById(R.id.tvTitle)).getText().toString());

        TextView wear = detailButton(activity, first);
        // An unworn medal's button reads title_h. The first tap turns it to title_i with the toast
        // title_l, and the second turns it back to title_h with the toast title_m.
        assertEquals(activity.getString(R.string.msg_res_medal_title_h), wear.getText().toString());
        wear.performClick();
        TestApp.waitFor(() -> activity.getString(R.string.msg_res_medal_title_i).equals(wear.getText().toString()));
        assertEquals(activity.getString(R.string.msg_res_medal_title_l), ShadowToast.getTextOfLatestToast());
        wear.performClick();
        TestApp.waitFor(() -> activity.getString(R.string.msg_res_medal_title_h).equals(wear.getText().toString()));
        assertEquals(activity.getString(R.string.msg_res_medal_title_m), ShadowToast.getTextOfLatestToast());
    }

    // A medal not earned yet links from its detail to the page where it is earned.
    @Test
    public void medalNotEarnedLinksToItsPage() {
        Activity activity = TestApp.openFromMine(R.mipmap.icon_mine_medal);
        // Page 1 lists a medal not yet earned, and its detail button is a link.
        RecyclerView achievements = page((FragmentActivity) activity, 1);
        TestApp.waitFor(() -> achievements.getAdapter().getItemCount() == 1);
        TextView link = detailButton(activity, achievements);
        assertEquals(activity.getString(R.string.msg_res_medal_title_k), link.getText().toString());
        link.performClick();
        // The link starts H5CommonActivity with a url made of H5_HEAD and /medal/2.
        assertEquals(StaticData.H5_HEAD + "/medal/2", TestApp.next(H5CommonActivity.class).getIntent().getStringExtra("url"));
    }

    // Another user's medals, from their homepage: their name comes from their profile and the one tab lists what they earned.
    @Test
    public void showsAnotherUsersEarnedMedals() {
        // The signed-in account opens uid 10002's page. clMedal is awaited because the page fills
        // in later.
        Activity home = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class).putExtra("godUid", "10002"));
        TestApp.<View>await(() -> home.findViewById(R.id.clMedal)).performClick();
        Activity activity = TestApp.next();
        TextView name = activity.findViewById(R.id.tvName);
        TestApp.waitFor(() -> "Ajie".equals(name.getText().toString()));
        // Another user's medals are on the page whose position argument is 2, the one tab this
        // view has.
        RecyclerView earned = page((FragmentActivity) activity, 2);
        TestApp.waitFor(() -> earned.getAdapter().getItemCount() == 1);
    }

    /**
     * Taps the first row and runs pending work so the dialog gets added, then finds the dialog by
     * its tag. It returns btnWear, whose text and click follow the medal's state.
     */
    private static TextView detailButton(Activity activity, RecyclerView list) {
        TestApp.row(list, 0).performClick();
        TestApp.idle();
        DialogFragment detail = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("MedalShowDialog");
        // btnWear belongs to the dialog's window, so it is looked up there.
        return detail.getDialog().findViewById(R.id.btnWear);
    }

    /**
     * Pages are matched by their position argument, not by their order in the fragment manager,
     * and a position with no page fails the test.
     */
    private static RecyclerView page(FragmentActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getArguments is read without a null check, so every MedalItemFragment found here
            // must carry arguments.
            if (fragment instanceof MedalItemFragment && fragment.getArguments().getInt("position") == position) {
                return fragment.getView().findViewById(R.id.rvMedal);
            }
        }
        throw new AssertionError("no medal page " + position);
    }
}
