/*
 * Checks GodAccountSettingsActivity as opened from SettingsActivity's account settings item, with
 * the backend started and a god account signed in by setUp. open() waits for the bound phone to
 * show, which marks the account info as loaded, and then the tests read the status rows. The video
 * test feeds files through pick(), which answers the GET_CONTENT intent with a file URI. It walks
 * the format and size checks before a valid clip is uploaded.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and security, opened from the settings: the review state of a god's phone, real name and
 * video, and the upload of a new verification video.
 */
@RunWith(RobolectricTestRunner.class)
public class GodAccountSettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000002", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static Activity open() {
        return open("13800000002");
    }

    private static Activity open(String phone) {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_account_settings).performClick();
        Activity account = TestApp.next();
        // The phone row is the signal that loading is done; the phone passed in must be the one
        // signed in, or the wait never ends.
        TestApp.waitFor(() -> phone.equals(text(account, R.id.tv_sjbd)));
        return account;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A god with phone, real name and video approved sees them so, at the high safety level. */
    @Test
    public void showsTheReviewStateOfAGod() {
        Activity account = open();
        // With a phone already bound, the phone row offers to change it.
        assertEquals(account.getString(R.string.msg_code_go_update), text(account, R.id.tv_status_sjbd));
        assertEquals(account.getString(R.string.msg_code_already_yishiming), text(account, R.id.tv_status_rz));
        assertEquals("44030019960812001X", text(account, R.id.tv_smrz));
        assertEquals(account.getString(R.string.msg_code_account_settings_level_high), text(account, R.id.tv_safe_level));
        assertEquals(View.VISIBLE, account.findViewById(R.id.layout_yhkbd).getVisibility());

        account.findViewById(R.id.layout_yhkbd).performClick();
        // Only the started intent is checked; the bank card screen itself is not built.
        assertEquals(CashAccountManagerActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    /** A user who is no god, with only the phone bound of the two checks, is at the middle level. */
    @Test
    public void aUserWithOneOfTwoChecksIsAtTheMiddleLevel() {
        // Signing in again replaces the god from setUp with an ordinary user before the screen
        // opens.
        TestApp.signIn("13800000001", "secret123");
        Activity account = open("13800000001");
        assertEquals(account.getString(R.string.msg_code_account_setting_level_middle), text(account, R.id.tv_safe_level));
    }

    /** Only an MP4 under 5 MB is taken; its first frame and the video go up and the video is under review. */
    @Test
    public void uploadsAVerificationVideo() throws Exception {
        Activity account = open();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The .mov file is never written, yet the MP4 message comes anyway.
        pick(account, new File(dir, "clip.mov"));
        assertEquals(account.getString(R.string.msg_code_please_upload_mp4_file), ShadowToast.getTextOfLatestToast());
        File big = new File(dir, "big.mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength makes a file of 6 * 1024 * 1024 = 6291456 bytes without writing any
            // content, which is above the 5 MB limit.
            file.setLength(6 * 1024 * 1024);
        }
        pick(account, big);
        assertEquals(account.getString(R.string.msg_code_upload_morethan_five_m), ShadowToast.getTextOfLatestToast());

        File clip = new File(dir, "clip.mp4");
        try (RandomAccessFile file = new RandomAccessFile(clip, "rw")) {
            // A 1024-byte file passes the size check.
            file.setLength(1024);
        }
        // The retriever shadow is given a bitmap at time 1 for this path, so reading the first
        // frame finds a picture.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        pick(account, clip);
        // Both uploads end with the video row showing under review.
        TestApp.waitFor(() -> account.getString(R.string.msg_code_reviewing).equals(text(account, R.id.tv_status_sprz)));
    }

    /**
     * Clicks the upload row, asserts that a GET_CONTENT picker was started, answers it with the
     * file URI, and runs pending work so any toast is shown before the caller reads it.
     */
    private static void pick(Activity account, File file) {
        account.findViewById(R.id.layout_upload_video).performClick();
        Intent picker = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestApp.idle();
    }
}
