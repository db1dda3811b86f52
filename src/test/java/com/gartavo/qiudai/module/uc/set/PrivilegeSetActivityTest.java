/*
 * Robolectric tests of the privilege switches against a BackendServer, signed in before each test.
 * The helper on reads a switch's state from the resource its icon was created from. The helper
 * toggle clicks a switch and confirms the dialog that follows. The test flips one switch and
 * reopens the screen to show that the change was kept, then flips one the account may not use yet
 * and follows the tip that appears to the wealth privileges.
 */
package com.gartavo.qiudai.module.uc.set;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.SettingsActivity;
import com.gartavo.qiudai.module.uc.privilege.WealthPrivilegeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Privilege settings, opened from the settings: each switch changes after a confirmation, and one
 * the wealth level does not unlock yet points to the wealth privileges.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeSetActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Every test starts signed in, since the settings and the privilege states belong to an
        // account.
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * A switch counts as on only when its icon was inflated from icon_switch_open_msg; any other
     * drawable, including none from a resource, reads as off.
     */
    private static boolean on(Activity activity, int row) {
        ImageView icon = activity.findViewById(row).findViewById(R.id.ivSwitch);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg;
    }

    /**
     * The confirmation has to exist as soon as the click returns; otherwise getLatestDialog would
     * hand back an older dialog and the wrong OK would be clicked.
     */
    private static void toggle(Activity activity, int row) {
        activity.findViewById(row).findViewById(R.id.ivSwitch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** Hiding all privileges is kept for the account; hiding wealth below level 6 shows the level tip. */
    @Test
    public void switchesPrivileges() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_privilege_settings).performClick();
        Activity privileges = TestApp.next();
        assertTrue(privileges instanceof PrivilegeSetActivity);
        // Row piv3 carries title string tequan_title_5; the row ids and the string numbers do not
        // line up.
        assertEquals(privileges.getString(R.string.msg_res_tequan_title_5),
                ((TextView) privileges.findViewById(R.id.piv3).findViewById(R.id.tvTitle)).getText().toString());
        // Queued work finishes before the first toggle, so that the switches start from their
        // loaded state.
        TestApp.idle();
        toggle(privileges, R.id.piv5);
        TestApp.waitFor(() -> on(privileges, R.id.piv5));
        // A second instance loads its states afresh, so seeing piv5 on there shows the change
        // outlived the first screen.
        Activity again = Robolectric.buildActivity(PrivilegeSetActivity.class).setup().get();
        TestApp.waitFor(() -> on(again, R.id.piv5));

        // The dialog seen before the toggle is kept, so the wait below accepts only a later dialog
        // with tvContent, which tells the tip from the confirmation that toggle opened.
        Dialog before = ShadowDialog.getLatestDialog();
        toggle(again, R.id.piv3);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.msg_res_tequan_wealth_msg1), ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
        // The refused switch keeps its off icon.
        assertFalse(on(again, R.id.piv3));
        tip.findViewById(R.id.btnLook).performClick();
        // btnLook on the tip starts WealthPrivilegeActivity.
        assertEquals(WealthPrivilegeActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }
}
