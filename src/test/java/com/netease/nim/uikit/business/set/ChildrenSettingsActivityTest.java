/*
 * Robolectric tests for the youth-mode flow, run against a BackendServer that is started with a
 * signed-in user before each test and stopped after it. One test builds MainActivity with the
 * day's youth flag set in DemoCache and follows the tip dialog to ChildrenSettingsActivity. The
 * other works the password dialogs of ChildrenSettingsActivity and reads the result back from a
 * fresh activity. Dialogs are reached through ShadowDialog.getLatestDialog, so each step reads the
 * dialog that the click just before it opened.
 */
package com.netease.nim.uikit.business.set;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.dialog.YouthModelTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Youth mode: the main screen's tip, once a day, leads to its screen, where a four-digit password
 * turns it on, and only that password turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenSettingsActivityTest {

    /**
     * The button labels are compared as literal text, not through string resources.
     */
    private static final String OPEN = "打开青少年模式";
    private static final String CLOSE = "关闭青少年模式";

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Every test runs as this account, signed in after the backend is up.
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static EditText input(Dialog dialog) {
        // Relies on the dialog layout: the password box must be the second child of the content's
        // first child. Another layout makes this cast fail or return the wrong view.
        return (EditText) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    /**
     * The day's tip, due from the sign-in (isDayYouthOpen) while the system's youth mode is on and
     * the user's isn't set, shows on the main screen once and leads to the youth settings.
     */
    @Test
    public void mainScreenTipLeadsToSettings() {
        // Marks the day's tip as due before MainActivity is built, so that the tip can show while
        // the activity starts.
        DemoCache.setIsDayYouthOpen(1);
        TestApp.build(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof YouthModelTipDialog);
        TestApp.tap(TestApp.shown(tip.getWindow().getDecorView(), tip.getContext().getString(R.string.msg_res_youth_tip_go)));
        // Tapping the go label both closes the tip and opens the settings screen.
        assertFalse(tip.isShowing());
        assertTrue(TestApp.next() instanceof ChildrenSettingsActivity);

        TestApp.build(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // A second MainActivity opens no new dialog; the latest is still the first tip, so the tip
        // shows once.
        assertTrue(ShadowDialog.getLatestDialog() == tip);
    }

    /** The password set twice turns youth mode on for the account; a wrong one does not turn it off. */
    @Test
    public void turnsYouthModeOnAndOff() {
        Button button = Robolectric.buildActivity(ChildrenSettingsActivity.class).setup().get().findViewById(R.id.btnOpen);
        assertTrue(button.isShown());
        assertEquals(OPEN, button.getText().toString());
        button.performClick();
        Dialog on = ShadowDialog.getLatestDialog();
        // No button is tapped: the password is entered, then entered again to confirm it. The
        // dialog is expected to act on the text alone and close.
        input(on).setText("1234");
        input(on).setText("1234");
        TestApp.waitFor(() -> !on.isShowing());
        assertEquals(CLOSE, button.getText().toString());

        // A new activity is built, so the closing label must come from the stored state of the
        // account. The idle lets it load before the label is read.
        Button again = Robolectric.buildActivity(ChildrenSettingsActivity.class).setup().get().findViewById(R.id.btnOpen);
        TestApp.idle();
        assertEquals(CLOSE, again.getText().toString());
        again.performClick();
        Dialog off = ShadowDialog.getLatestDialog();
        input(off).setText("4321");
        // A wrong password gives this toast and leaves the dialog open for another try.
        TestApp.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(off.isShowing());
        input(off).setText("1234");
        TestApp.waitFor(() -> !off.isShowing());
        assertEquals(OPEN, again.getText().toString());
    }
}
