/*
 * Blocks wp_10002 through NIM's FriendService, opens the blacklist from SettingsActivity's
 * tv_black_list, and checks the row's content, what its click does and its removal by long press.
 * The window is measured and laid out by hand so the ListView creates real rows to click. The
 * confirm dialog's buttons are reached by their position in its view tree.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The blacklist, opened from the settings: the users blocked in chat, each opening their page, and
 * removed after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBlackListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** A user blocked in chat is listed; removing them empties the list and unblocks them. */
    @Test
    public void listsAndRemovesABlockedUser() {
        // "wp_10002" is the chat account of user 10002, listed on screen as "Ajie".
        NIMClient.getService(FriendService.class).addToBlackList("wp_10002");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_black_list).performClick();
        Activity black = TestApp.next();
        assertTrue(black instanceof MessageBlackListActivity);
        ListView list = black.findViewById(R.id.lv_tixian_list);
        // The test waits until the adapter holds one entry and the list is actually shown.
        TestApp.waitFor(() -> list.getAdapter().getCount() == 1 && list.isShown());
        View decor = black.getWindow().getDecorView();
        // Without a measure and layout pass the ListView has no child views, so getChildAt(0)
        // would be null. An exact 1080 by 1920 window gives the row room to be created.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Ajie", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.rootLayout).performClick();
        // A plain click on the row starts GodInfoActivity for the blocked user.
        assertEquals(GodInfoActivity.class.getName(), TestApp.started().getComponent().getClassName());

        // The long press is consumed, so lifting the finger doesn't open the user's page as well.
        assertTrue(row.findViewById(R.id.rootLayout).performLongClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The path goes from content, to its first child, to the third child, which holds the
        // buttons; the second button confirms. This breaks if the dialog layout reorders its
        // children.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        buttons.getChildAt(1).performClick();
        // Once the only entry is removed, the list is hidden.
        TestApp.waitFor(() -> !list.isShown());
        assertEquals(black.getString(R.string.msg_code_detach_black_list_ok), ShadowToast.getTextOfLatestToast());
        // The removal reached NIM as well, not only the list on screen.
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList("wp_10002"));
    }
}
