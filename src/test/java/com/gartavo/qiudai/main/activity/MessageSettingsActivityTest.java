/*
 * Opens MessageSettingsActivity the way a user does, from SettingsActivity's tv_message_settings,
 * after signing in by phone: 13800000001 as a plain user and 13800000002 as a god. Switch state is
 * read from each ImageView's drawable. on and off compare the resource it was created from with
 * the open and closed switch icons, and both are false while no drawable is set. A second
 * activity, built directly, shows that a change is kept for the account and not only on screen.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;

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
 * Message settings, opened from the settings: do-not-disturb for everyone, and for a god the order
 * notices and greetings, which only a god who serves no more may silence.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Signs in before building the settings, so the screen loads for that account. It also asserts
     * that the click really led to MessageSettingsActivity.
     */
    private static Activity open(String phone) {
        TestApp.signIn(phone, "secret123");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_message_settings).performClick();
        Activity messages = TestApp.next();
        assertTrue(messages instanceof MessageSettingsActivity);
        return messages;
    }

    private static boolean on(Activity activity, int id) {
        ImageView view = activity.findViewById(id);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so switch state
        // is read without comparing bitmaps.
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg;
    }

    /**
     * off is not the opposite of on: with no drawable both are false, so waiting for either one
     * never passes before an icon is set.
     */
    private static boolean off(Activity activity, int id) {
        ImageView view = activity.findViewById(id);
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_close_msg;
    }

    /** Do-not-disturb turned on stays on for the account; the god rows stay hidden from a user. */
    @Test
    public void turnsDoNotDisturbOn() {
        Activity messages = open("13800000001");
        // The switch shows off before the page's rules arrive: let them come before the tap.
        for (int i = 0; i < 20; i++) {
            TestApp.idle();
        }
        TestApp.waitFor(() -> off(messages, R.id.iv_switch_sys_disturbance));
        // The god-only rows stay hidden for a plain user.
        assertFalse(messages.findViewById(R.id.god_system_msg_settings).isShown());
        assertEquals(messages.getString(R.string.msg_code_msg_opened), ((TextView) messages.findViewById(R.id.tv_settings_status)).getText().toString());
        messages.findViewById(R.id.iv_switch_sys_disturbance).performClick();
        TestApp.waitFor(() -> on(messages, R.id.iv_switch_sys_disturbance));

        // A new instance built directly still shows the switch on, so the state came back from the
        // account.
        Activity again = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        TestApp.waitFor(() -> on(again, R.id.iv_switch_sys_disturbance));
    }

    /** A god still taking orders is told why do-not-disturb stays off; greetings are silenced after a confirmation. */
    @Test
    public void godSilencesGreetings() {
        Activity messages = open("13800000002");
        // For a god, greetings start on. Waiting for that means the god rules have arrived before
        // any tap.
        TestApp.waitFor(() -> on(messages, R.id.iv_switch_say_hello));
        assertTrue(messages.findViewById(R.id.god_system_msg_settings).isShown());

        messages.findViewById(R.id.iv_switch_sys_disturbance).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        // Only the fixed opening of the refusal text is checked, not the whole message.
        assertTrue(((TextView) refusal.findViewById(R.id.tv_dialog_info)).getText().toString().startsWith("由于你是大神用户"));
        refusal.findViewById(R.id.btn_ok).performClick();
        // After the refusal is dismissed, do-not-disturb is still off: the tap changed nothing.
        assertTrue(off(messages, R.id.iv_switch_sys_disturbance));

        messages.findViewById(R.id.iv_switch_say_hello).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(messages.getString(R.string.msg_setting_say_hello_off),
                ((TextView) confirm.findViewById(R.id.tv_dialog_info)).getText().toString());
        // Confirming silences greetings only. The system message switch checked next remains on.
        confirm.findViewById(R.id.btn_ok).performClick();
        TestApp.waitFor(() -> off(messages, R.id.iv_switch_say_hello));
        assertTrue(on(messages, R.id.iv_switch_sys_msg));
    }
}
