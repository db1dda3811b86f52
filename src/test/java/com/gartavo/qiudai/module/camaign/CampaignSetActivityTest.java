/*
 * Checks the promotion settings screen that a God opens from Mine, where each ViewPager page holds
 * a fragment listing services with a switch icon. firstSwitch polls the fragment manager for the
 * first row's switch on a page of the given class. confirm reads and accepts the latest alert, and
 * icon reports which drawable resource a switch shows. A switch's state is therefore checked by
 * its icon, and at the end against the backend's category record.
 */
package com.gartavo.qiudai.module.camaign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.CampaignExplandDialog;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A God puts a service into the promotions from the Mine tab: each tab lists the approved
 * services with a switch that, after a confirm, turns the 8-yuan area or buy-2-get-1 on.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignSetActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * The fragment manager is searched afresh on every poll, and a switch is returned only once a
     * fragment of the given class has a non-empty rvActs list.
     */
    private static ImageView firstSwitch(Activity set, Class<? extends Fragment> page) {
        return TestApp.await(() -> {
            for (Fragment fragment : ((FragmentActivity) set).getSupportFragmentManager().getFragments()) {
                // A fragment that has no view yet yields no list and is passed over.
                RecyclerView list = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rvActs);
                if (page.isInstance(fragment) && list != null && list.getAdapter().getItemCount() > 0) {
                    return (ImageView) TestApp.row(list, 0).findViewById(R.id.ivSwitch);
                }
            }
            return null;
        });
    }

    /**
     * The message is read before the positive button is clicked, because clicking it dismisses the
     * alert.
     */
    private static String confirm() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    private static int icon(ImageView view) {
        // Robolectric's shadow records the resource id the drawable was created from, so a
        // switch's state compares as a mipmap id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Proves the explanation opens and each tab's switch, once confirmed, turns its promotion on for the God's service. */
    @Test
    public void switchesPutServiceIntoPromotions() {
        UserBean god = TestApp.signIn("13800000002", "secret123");
        View row = TestApp.mine().findViewById(R.id.layout_activity_settings);
        TestApp.waitFor(row::isShown);
        row.performClick();
        Activity set = TestApp.next(CampaignSetActivity.class);

        ImageView eight = firstSwitch(set, EightFragment.class);
        set.findViewById(R.id.tv_explain_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CampaignExplandDialog);
        // The explanation dialog is dismissed before the switch is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(R.mipmap.icon_gift_mic_uncheck, icon(eight));
        eight.performClick();
        assertEquals(set.getString(R.string.msg_code_confirm_shangjia), confirm());
        // The switch is looked up again on every poll, and its icon must turn to checked after the
        // confirm.
        TestApp.waitFor(() -> icon(firstSwitch(set, EightFragment.class)) == R.mipmap.icon_gift_mic_check);

        ((ViewPager) set.findViewById(R.id.vpAct)).setCurrentItem(1);
        ImageView two = firstSwitch(set, TwoFragment.class);
        assertEquals(R.mipmap.icon_gift_mic_uncheck, icon(two));
        two.performClick();
        // The confirm message puts the service's category name between two localized strings.
        assertEquals(set.getString(R.string.msg_code_confirm_text_b) + "MOBA" + set.getString(R.string.msg_code_confirm_state_text_a), confirm());
        TestApp.waitFor(() -> icon(firstSwitch(set, TwoFragment.class)) == R.mipmap.icon_gift_mic_check);

        // The God's categories are read back from the server, and both status fields of the first
        // category must be 1.
        GodCategory moba = TestApp.call(c -> RequestClient.getUserCategory(god.getUid(), god.getAccessToken(), true, c))
                .getObject(UserInfoDetail.class).getGodCategoryVoList().get(0);
        assertEquals(1, moba.getEightStutas());
        assertEquals(1, moba.getFullGiveStutas());
    }
}
