/*
 * Robolectric tests of the share sheet opened from a companion's homepage and from the Mine tab,
 * against a BackendServer. openFromHomepage signs in, builds the homepage and opens the sheet;
 * openFromHomepageAgain reopens it on the same static homepage, so it only works after the first.
 * choose taps a sheet entry by its visible text and lets queued work run. The tests check the
 * clipboard, the poster, the NIM black list, the report intent, and the toasts shown when acting
 * on one's own account.
 */
package com.gartavo.qiudai.module.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.fragment.MineFragmentTest;
import com.netease.nim.uikit.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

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
 * Sharing a companion from their homepage or from my Mine tab: the link to copy, the poster, the
 * blacklist and the report.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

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
     * The homepage is static and set by openFromHomepage; openFromHomepageAgain reads it, so it
     * must follow that call within the same test.
     */
    private static Activity homepage;

    private static Dialog openFromHomepage() {
        TestApp.signIn("13800000001", "secret123");
        homepage = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class).putExtra("godUid", "10003"));
        // The sheet is opened only once the nickname has loaded, so its entries reflect the loaded
        // companion.
        TestApp.waitFor(() -> "Momo".contentEquals(((TextView) homepage.findViewById(R.id.tv_nickname)).getText()));
        // layout_copy_link opens the share sheet, which is then taken as the latest dialog.
        homepage.findViewById(R.id.layout_copy_link).performClick();
        TestApp.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void choose(Dialog sheet, int title) {
        TestApp.tap(TestApp.shown(sheet.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(title)));
        TestApp.idle();
    }

    // Copy link puts the companion's page on the clipboard; poster keeps the sheet open with the poster's targets.
    @Test
    public void copiesTheLinkAndMakesAPoster() {
        Dialog sheet = openFromHomepage();
        choose(sheet, R.string.msg_code_share_copy_link);
        ClipboardManager clipboard = (ClipboardManager) homepage.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds the companion's page path with dsid set to the homepage's uid.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/godInfo/index.html?dsid=10003"));
        assertEquals(homepage.getString(R.string.msg_code_copy_room_link_ok), ShadowToast.getTextOfLatestToast());
        // Copying closes the sheet, so a fresh one is opened for the poster, which in turn keeps
        // its sheet open.
        assertFalse(sheet.isShowing());
        sheet = openFromHomepageAgain();
        choose(sheet, R.string.msg_code_bill);
        assertTrue(sheet.isShowing());
        assertTrue(TestApp.shown(sheet.getWindow().getDecorView(), homepage.getString(R.string.msg_code_save_to_local)) != null);
    }

    private static Dialog openFromHomepageAgain() {
        homepage.findViewById(R.id.layout_copy_link).performClick();
        TestApp.idle();
        return ShadowDialog.getLatestDialog();
    }

    // Blacklisting puts the companion on the IM black list, and the next sheet takes them off; report opens the report.
    @Test
    public void blacklistsAndReports() {
        choose(openFromHomepage(), R.string.add_to_blacklist);
        TestApp.waitFor(() -> homepage.getString(R.string.msg_code_add_black_ok).equals(ShadowToast.getTextOfLatestToast()));
        // The black list is read straight from the NIM FriendService rather than from the screen.
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList("wp_10003"));
        // With the companion blacklisted, the reopened sheet offers removal instead, and removal
        // clears the IM black list.
        choose(openFromHomepageAgain(), R.string.remove_from_blacklist);
        TestApp.waitFor(() -> homepage.getString(R.string.msg_code_detach_black_list_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList("wp_10003"));
        choose(openFromHomepageAgain(), R.string.msg_code_title_jubao);
        Intent report = TestApp.await(TestApp::started);
        assertEquals(AccusationActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the companion's uid as toReportId.
        assertEquals("10003", report.getStringExtra("toReportId"));
    }

    // A companion shares themself from the Mine tab, and can't blacklist or report themself.
    @Test
    public void aCompanionSharesThemselfFromMine() {
        // The Mine tab comes from another test's helper, signed in as a companion.
        View mine = MineFragmentTest.openMine("13800000002");
        // Entries and tips are parallel arrays: choosing entries[i] on one's own profile must
        // toast tips[i].
        int[] entries = {R.string.add_to_blacklist, R.string.msg_code_title_jubao};
        int[] tips = {R.string.msg_code_cannot_black_meself, R.string.msg_code_cannot_jubao_yourself};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(R.id.iv_link).performClick();
            String entry = mine.getContext().getString(entries[i]);
            // Until a dialog exists the supplier returns null, so the await keeps waiting instead
            // of failing.
            TestApp.tap(TestApp.await(() -> ShadowDialog.getLatestDialog() == null ? null
                    : TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry)));
            TestApp.idle();
            assertEquals(mine.getContext().getString(tips[i]), ShadowToast.getTextOfLatestToast());
        }
        // Tapping blacklist on oneself left the own account off the IM black list.
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList("wp_10002"));
    }
}
