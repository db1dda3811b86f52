package com.netease.nim.uikit.business.set;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Youth mode (its screen is opened only by a tip dialog nothing shows, so it is started directly):
 * a four-digit password turns it on, and only that password turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenSettingsActivityTest {

    private static final String OPEN = "打开青少年模式";
    private static final String CLOSE = "关闭青少年模式";

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static EditText input(Dialog dialog) {
        return (EditText) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    /** The password set twice turns youth mode on for the account; a wrong one does not turn it off. */
    @Test
    public void turnsYouthModeOnAndOff() {
        Button button = Robolectric.buildActivity(ChildrenSettingsActivity.class).setup().get().findViewById(R.id.btnOpen);
        assertTrue(button.isShown());
        assertEquals(OPEN, button.getText().toString());
        button.performClick();
        Dialog on = ShadowDialog.getLatestDialog();
        input(on).setText("1234");
        input(on).setText("1234");
        TestApp.waitFor(() -> !on.isShowing());
        assertEquals(CLOSE, button.getText().toString());

        Button again = Robolectric.buildActivity(ChildrenSettingsActivity.class).setup().get().findViewById(R.id.btnOpen);
        TestApp.idle();
        assertEquals(CLOSE, again.getText().toString());
        again.performClick();
        Dialog off = ShadowDialog.getLatestDialog();
        input(off).setText("4321");
        TestApp.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(off.isShowing());
        input(off).setText("1234");
        TestApp.waitFor(() -> !off.isShowing());
        assertEquals(OPEN, again.getText().toString());
    }
}
