/*
 * Tests EditUserInfoV3Activity against the running backend. The form is opened either from the
 * Mine tab through MineFragmentTest.openMine or built directly after signing in. Each test first
 * waits for the form to show the stored nickname, because the fields fill asynchronously. The
 * tests cover four things: saving from Mine and seeing the change there, the order of the
 * required-field checks, the favourite game and sound pickers, and the avatar flow through an
 * image picker and a confirm dialog.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

import static com.gartavo.qiudai.main.fragment.MineFragmentTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing my profile from the Mine tab: the form, its checks and what it saves.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoV3ActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The Mine card opens the form; the saved nickname, sex and QQ reach the backend and the Mine tab.
    @Test
    public void savesTheProfileFromTheMineTab() {
        // openMine signs in with this phone and returns the Mine tab's view; the tvBeautNo text
        // appears once the profile has loaded.
        View mine = openMine("13800000001");
        TestApp.waitFor(() -> "10001".contentEquals(((TextView) mine.findViewById(R.id.tvBeautNo)).getText()));
        mine.findViewById(R.id.iv_user_icon).performClick();
        Activity edit = TestApp.next();
        assertEquals("Xiaoyu", text(edit, R.id.etNick));
        // The location shows province and city joined with no separator.
        assertEquals("GuangdongShenzhen", text(edit, R.id.location));

        ((EditText) edit.findViewById(R.id.etNick)).setText("Xiaoyu Li");
        // Chooses whichever sex is not shown now, so saving always changes it.
        String sex = edit.getString(text(edit, R.id.sex).equals(edit.getString(R.string.male)) ? R.string.female : R.string.male);
        edit.findViewById(R.id.layout_sex).performClick();
        TestApp.idle();
        // The option is found by its text in the dialog's window and tapped.
        TestApp.tap(TestApp.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sex));
        ((EditText) edit.findViewById(R.id.qq)).setText("12345");
        edit.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.msg_code_update_ok), ShadowToast.getTextOfLatestToast());
        // The Mine tab shows the new nickname without being rebuilt.
        TestApp.waitFor(() -> "Xiaoyu Li".contentEquals(((TextView) mine.findViewById(R.id.tv_nickname)).getText()));

        // A second form instance is built and must show the saved QQ, nickname and sex.
        Activity again = TestApp.build(new Intent(edit, EditUserInfoV3Activity.class));
        TestApp.waitFor(() -> "12345".equals(text(again, R.id.qq)));
        assertEquals("Xiaoyu Li", text(again, R.id.etNick));
        assertEquals(sex, text(again, R.id.sex));
    }

    // Nickname, QQ and signature are required, in that order, before anything is sent.
    @Test
    public void requiredFieldsAreCheckedInOrder() {
        TestApp.signIn("13800000001", "secret123");
        Activity edit = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), EditUserInfoV3Activity.class));
        TestApp.waitFor(() -> "Xiaoyu".equals(text(edit, R.id.etNick)));
        ((EditText) edit.findViewById(R.id.etNick)).setText("  ");
        ((EditText) edit.findViewById(R.id.sign)).setText(" ");
        // Nickname and signature were set to spaces only, which the checks treat as empty. Each
        // pass fills the field just complained about, so the next click shows the next tip.
        int[] fills = {R.id.etNick, R.id.qq, R.id.sign};
        int[] tips = {R.string.msg_code_enter_nick, R.string.msg_code_enter_qq, R.string.msg_code_enter_sign};
        for (int i = 0; i < fills.length; i++) {
            edit.findViewById(R.id.btn_submit).performClick();
            // idle runs posted work, so the toast from this click is the latest one when it is
            // read.
            TestApp.idle();
            assertEquals(edit.getString(tips[i]), ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(fills[i])).setText("x");
        }
        // Three refusals leave the screen open; only the fourth click saves.
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.msg_code_update_ok), ShadowToast.getTextOfLatestToast());
    }

    // Favourite games and sounds are saved and summed up as at most two names.
    @Test
    public void savesFavouriteGamesAndSounds() {
        TestApp.signIn("13800000001", "secret123");
        Activity edit = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), EditUserInfoV3Activity.class));
        TestApp.waitFor(() -> "Xiaoyu".equals(text(edit, R.id.etNick)));
        // Three games and one sound are picked. Each row opens a sheet where the picks are tapped
        // by their text and then confirmed.
        String[][] picks = {{"MOBA", "Shooter", "Board games"}, {"Warm"}};
        int[] rows = {R.id.layout_game, R.id.layout_sound};
        for (int i = 0; i < rows.length; i++) {
            edit.findViewById(rows[i]).performClick();
            TestApp.idle();
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            for (String pick : picks[i]) {
                TestApp.tap(TestApp.shown(sheet, pick));
            }
            sheet.findViewById(R.id.btnSubmit).performClick();
            TestApp.idle();
        }
        TestApp.waitFor(() -> "Warm".equals(text(edit, R.id.sound)));
        // More than two names are shown as the first two joined by 、 and followed by an ellipsis,
        // so three picks give MOBA、Shooter...
        assertEquals("MOBA、Shooter...", text(edit, R.id.game));
        // The last toast comes from the sound sheet's submit.
        assertEquals(edit.getString(R.string.msg_code_chat_blind_save_ok), ShadowToast.getTextOfLatestToast());
    }

    // A picked photo is uploaded, confirmed and saved as my avatar.
    @Test
    public void changesTheAvatar() throws Exception {
        TestApp.signIn("13800000001", "secret123");
        Activity edit = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), EditUserInfoV3Activity.class));
        TestApp.waitFor(() -> "Xiaoyu".equals(text(edit, R.id.etNick)));
        // The avatar row starts an image picker; its intent is awaited and built as a real
        // activity.
        edit.findViewById(R.id.userHeadLayout).performClick();
        Intent pickRequest = TestApp.await(TestApp::started);
        Activity pick = TestApp.build(pickRequest);
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker in turn starts another activity for a result. Answering it with a file URI to
        // a 900 by 600 PNG makes the picker set its own result.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // That result is passed back to the edit form against its original request, as the system
        // would deliver it.
        shadowOf(edit).receiveResult(pickRequest, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // A confirm dialog appears once the photo is handled; its confirm button sends the upload.
        TestApp.await(() -> ShadowDialog.getLatestDialog().<View>findViewById(R.id.btnConfirm)).performClick();
        TestApp.waitFor(() -> edit.getString(R.string.msg_code_new_photo_upload_ok).equals(ShadowToast.getTextOfLatestToast()));
        // Reads the stored avatar URL back from the server.
        String avatar = TestApp.call(c -> RequestClient.getUserCenterInfoV4(c)).getObject(UserCenterInfo.class).getUserAvatarVo().getAvatar();
        assertTrue(avatar.contains("/files/"));
    }
}
