package com.gartavo.qiudai.module.uc.privilege;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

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

    private UserBean user;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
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
        assertEquals(20, privileges.getAdapter().getItemCount());

        TestApp.row(privileges, 19).performClick();
        TestApp.idle();
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("mPrivilegeShowDialog"));

        activity.findViewById(R.id.tvRight).performClick();
        assertTrue(TestApp.next() instanceof PrivilegeStrategyActivity);
    }

    // At the top level the page asks the backend how far the user is in keeping the level, and counts down its end.
    @Test
    public void topLevelShowsTheLevelKeep() {
        user.setWealthLevel("11_1");
        Preferences.saveUser(user);
        Activity activity = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), WealthPrivilegeActivity.class));
        TextView progress = activity.findViewById(R.id.tvProgress);
        TestApp.waitFor(() -> "0/20000000".equals(progress.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDate).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tvTip)).getText().toString().contains("1000"));
    }
}
