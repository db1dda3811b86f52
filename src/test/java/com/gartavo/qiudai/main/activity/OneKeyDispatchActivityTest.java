package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * One-key dispatch from a room (a screen nothing opens yet): the first game is preselected, a
 * level may be "any", a remark is required, and a sent dispatch locks the button for a while and
 * shows in the chats of the game's Gods as an order card.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDispatchActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static Activity open() {
        return TestApp.build(new Intent(RuntimeEnvironment.getApplication(), OneKeyDispatchActivity.class).putExtra("roomid", "20003"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Proves a dispatch needs a remark, is sent with any level, locks the button and reaches a God of the game as an order card. */
    @Test
    public void dispatchNeedsRemarkThenLocksButton() {
        TestApp.signIn("13800000001", "secret123");
        Activity dispatch = open();
        TestApp.waitFor(() -> "MOBA".equals(text(dispatch, R.id.tv_type_name)));
        assertEquals("Bronze", text(dispatch, R.id.tv_level));
        assertEquals("10", text(dispatch, R.id.tv_price_unit));
        dispatch.findViewById(R.id.layout_level).performClick();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        TextView any = (TextView) sheet.getChildAt(sheet.getChildCount() - 1);
        assertEquals(dispatch.getString(R.string.no_limit_unit), any.getText().toString());
        any.performClick();
        assertEquals(any.getText().toString(), text(dispatch, R.id.tv_level));

        dispatch.findViewById(R.id.btn_submit).performClick();
        assertEquals(dispatch.getString(R.string.msg_code_chat_please_enter_paidan_remark), ShadowToast.getTextOfLatestToast());
        ((EditText) dispatch.findViewById(R.id.et_jiedan_tip)).setText("Gold players");
        assertEquals("12/30", text(dispatch, R.id.tv_text_count));
        dispatch.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(dispatch::isFinishing);
        assertEquals(dispatch.getString(R.string.msg_code_chat_one_key_paidan_ok), ShadowToast.getTextOfLatestToast());

        Activity again = open();
        TestApp.idle();
        assertFalse(again.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(text(again, R.id.btn_submit).startsWith(again.getString(R.string.msg_code_chat_one_key_dispatch) + "(17"));

        TestApp.signIn("13800000002", "secret123");
        Activity chat = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("account", "wp_10001"));
        TestApp.waitFor(() -> TestApp.shown(chat.getWindow().getDecorView(), chat.getString(R.string.msg_code_order_holder_text_f) + "MOBA") != null);
        assertEquals(chat.getString(R.string.msg_code_order_holder_text_c) + "Gold players", text(chat, R.id.tv_content));
        assertEquals(chat.getString(R.string.msg_code_order_holder_text_a) + "Xiaoyu", text(chat, R.id.tv_paidan_people));
    }

    /** Proves the lock lasts three minutes from the dispatch (two minutes on, one is left), and a sign-in code sent just now locks nothing. */
    @Test
    public void lockLastsThreeMinutesFromTheDispatchAlone() {
        TestApp.signIn("13800000001", "secret123");
        DemoCache.setTimeForOneKeyDispatch(System.currentTimeMillis() - 2 * 60 * 1000);
        Activity locked = open();
        TestApp.idle();
        assertFalse(locked.findViewById(R.id.btn_submit).isEnabled());

        DemoCache.setTimeForOneKeyDispatch(0);
        DemoCache.setTimeForLoginValideCode(System.currentTimeMillis());
        Activity free = open();
        TestApp.idle();
        assertTrue(free.findViewById(R.id.btn_submit).isEnabled());
        DemoCache.setTimeForLoginValideCode(0);
    }
}
