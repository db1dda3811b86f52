/*
 * Checks the wealth privilege screen for 13800000001, who is signed in during setUp, at the lowest
 * level and at the top level. Higher levels are reached with spend(). It recharges, marks the
 * recharge paid in server state, sends rockets and signs in again. Screens are built after
 * spending, so they read the new totals. The top-level test builds WealthPrivilegeActivity
 * directly and waits for the progress and tip text that the backend fills in.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.wallet.mode.RechargeResult;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WealthPrivilegeActivityTest {

    /**
     * Kept from start() so spend() can mark recharges paid.
     */
    private BackendServer server;
    /**
     * Replaced on every spend, so later calls use the newest sign-in.
     */
    private UserBean user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        user = TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // A commoner's wealth page from the Mine tab: the level, the way to level 1, the 20 privileges with details, and the upgrade guide.
    @Test
    public void showsLevelPrivilegesAndGuide() {
        Activity activity = TestApp.openFromMine(R.mipmap.icon_my_tequan);
        assertEquals(activity.getString(R.string.msg_res_pingmin_str), ((TextView) activity.findViewById(R.id.tvPrivilegeName)).getText().toString());
        assertEquals("0/1", ((TextView) activity.findViewById(R.id.tvProgress)).getText().toString());
        RecyclerView privileges = activity.findViewById(R.id.rvPrivilege);
        // The twenty privilege items are checked right after opening, without a wait.
        assertEquals(20, privileges.getAdapter().getItemCount());

        // The last item, position 19, opens a dialog fragment tagged mPrivilegeShowDialog. The
        // idle lets the fragment transaction run before the lookup.
        TestApp.row(privileges, 19).performClick();
        TestApp.idle();
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("mPrivilegeShowDialog"));

        activity.findViewById(R.id.tvRight).performClick();
        assertTrue(TestApp.next() instanceof PrivilegeStrategyActivity);
    }

    // At the top level the page asks the backend how far the user is in keeping it: first the way
    // past its threshold, then, once past, the month's gifts against the requirement and its end.
    @Test
    public void topLevelShowsTheLevelKeep() {
        spend("2001300", 152300);
        Activity activity = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), WealthPrivilegeActivity.class));
        TextView progress = activity.findViewById(R.id.tvProgress);
        // After the first spend the progress reads 122200 of 25000000, and the tip names the
        // remainder: 25000000 − 122200 = 24877800. tvDate stays hidden at this stage.
        TestApp.waitFor(() -> "122200/25000000".equals(progress.getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.tvDate).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tvTip)).getText().toString().contains("24877800"));

        // A second spend goes past the threshold. A newly built screen then shows the end_6 tip
        // and a visible tvDate.
        spend("249700", 19000);
        Activity kept = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), WealthPrivilegeActivity.class));
        TextView tip = kept.findViewById(R.id.tvTip);
        TestApp.waitFor(() -> kept.getString(R.string.msg_res_tequan_des_end_6).equals(tip.getText().toString()));
        assertEquals(View.VISIBLE, kept.findViewById(R.id.tvDate).getVisibility());
    }

    /** Recharges that many yuan (paid, as only a test can say), sends that many rockets and signs in again. */
    private void spend(String yuan, int rockets) {
        // setPaid takes the recharge id returned by the backend, so the recharge counts as paid.
        server.state().setPaid(TestApp.call(c -> RequestClient.recharge(user.getUid(), user.getAccessToken(), yuan, 3, 1, c))
                .getObject(RechargeResult.class).getId());
        TestApp.call(c -> RequestClient.sendGift(user.getUid(), user.getAccessToken(), "10002", "10002", 5, rockets, "20001", 1, c));
        // The fresh sign-in result replaces user for the next spend.
        user = TestApp.signIn("13800000001", "secret123");
    }
}
