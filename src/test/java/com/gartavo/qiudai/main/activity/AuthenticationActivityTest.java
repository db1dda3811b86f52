/*
 * Tests real-name verification reached from GodAccountSettingsActivity, with the backend started
 * and a fixed phone signed in by setUp. open() builds the account screen through account(), which
 * waits until the same phone is shown. It then clicks the verification row and takes the next
 * started activity. One test follows the face check to its failure state and back, and one opens
 * both agreement pages. The last goes through the manual ID-photo form, hands that form's result
 * back to the verification screen, and checks that a rebuilt account screen shows the review
 * state.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name verification from account and security: Alipay's face check (refused here) and the
 * manual check with ID photos, which goes to review.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * The phone text is the sign that the account data has loaded; it must match the phone signed
     * in by setUp, or the wait never ends.
     */
    private static Activity account() {
        Activity account = Robolectric.buildActivity(GodAccountSettingsActivity.class).setup().get();
        TestApp.waitFor(() -> "13800000001".equals(text(account, R.id.tv_sjbd)));
        return account;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails straight away if the verification row starts some other screen.
     */
    private static Activity open() {
        account().findViewById(R.id.layout_smrz).performClick();
        Activity auth = TestApp.next();
        assertTrue(auth instanceof AuthenticationActivity);
        return auth;
    }

    /** A name is required; a face check that does not pass shows the failure, and back returns to the form. */
    @Test
    public void showsAFailedFaceCheck() {
        Activity auth = open();
        // With both fields empty, the name check fires first and runs on the device, so the toast
        // is read at once.
        auth.findViewById(R.id.next).performClick();
        assertEquals(auth.getString(R.string.msg_code_please_enter_real_name), ShadowToast.getTextOfLatestToast());

        ((EditText) auth.findViewById(R.id.etName)).setText("Xiaoyu");
        ((EditText) auth.findViewById(R.id.etCard)).setText("440300199805010021");
        auth.findViewById(R.id.next).performClick();
        // The face check result arrives asynchronously; the status text changes to the failure
        // string and the failure tip becomes visible.
        TestApp.waitFor(() -> auth.getString(R.string.real_name_verify_failed).equals(text(auth, R.id.verifyStatus)));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tip_faild).getVisibility());

        // Back on the failure state returns to the form instead of finishing the screen: the name
        // field shows again and the tip is hidden.
        auth.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertFalse(auth.isFinishing());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.tip_faild).getVisibility());
    }

    /** The agreement and privacy links open their pages under their own titles. */
    @Test
    public void agreementPagesShowTheirTitles() {
        Activity auth = open();
        // Each link is found by its visible text and tapped, and the page it starts is built so
        // its title bar can be read.
        for (int title : new int[]{R.string.msg_code_app_user_xieyi, R.string.msg_code_app_yinsi_xieyi}) {
            TestApp.tap(TestApp.shown(auth.getWindow().getDecorView(), auth.getString(title)));
            assertEquals(auth.getString(title), text(TestApp.next(H5CommonActivity.class), R.id.tvTitle));
        }
    }

    /** A Chinese name, the ID number and both sides of the ID card go to review. */
    @Test
    public void submitsTheIdCardForReview() throws Exception {
        Activity auth = open();
        auth.findViewById(R.id.human_verify).performClick();
        // The manual form's intent is kept so it can be passed back later as the request when the
        // result is delivered to the verification screen.
        Intent manual = TestApp.started();
        Activity cert = TestApp.build(manual);
        assertTrue(cert instanceof UserCertificationActivity);
        ((EditText) cert.findViewById(R.id.et_real_name)).setText("Xiaoyu");
        ((EditText) cert.findViewById(R.id.et_idcard)).setText("440300199805010021");
        cert.findViewById(R.id.btn_submit).performClick();
        // A name in Latin letters is refused as a wrong real name before the photos are checked.
        assertEquals(cert.getString(R.string.msg_code_wrong_realname), ShadowToast.getTextOfLatestToast());

        ((EditText) cert.findViewById(R.id.et_real_name)).setText("\u5f20\u4e09");
        cert.findViewById(R.id.btn_submit).performClick();
        // Once the name passes, the missing front photo is the next complaint.
        assertEquals(cert.getString(R.string.msg_code_please_card_font), ShadowToast.getTextOfLatestToast());
        // An 80 by 50 JPEG in the cache directory is used as the picked photo for both sides of
        // the card.
        File photo = new File(cert.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        for (int side : new int[]{R.id.iv_card_font, R.id.iv_card_back}) {
            cert.findViewById(side).performClick();
            // Each click starts a picker; the test answers that request with the photo's path
            // under the extra file_path.
            shadowOf(cert).receiveResult(TestApp.started(), Activity.RESULT_OK, new Intent().putExtra("file_path", photo.getPath()));
            // The image view gets its URL only after the photo has been handled, so the loop waits
            // for it before moving to the next side.
            TestApp.waitFor(() -> ((MImageView) cert.findViewById(side)).getOriginalUrl() != null);
            // With only the front side set, submitting names the missing back side.
            if (side == R.id.iv_card_font) {
                cert.findViewById(R.id.btn_submit).performClick();
                assertEquals(cert.getString(R.string.msg_code_please_upload_card_back), ShadowToast.getTextOfLatestToast());
            }
        }
        cert.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(cert::isFinishing);
        // The form finishes with RESULT_OK, which the verification screen reads next.
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());

        // The OK result is replayed into the verification screen against the kept intent with no
        // data, and the screen switches its status to submitted at once.
        shadowOf(auth).receiveResult(manual, Activity.RESULT_OK, null);
        assertEquals(auth.getString(R.string.msg_res_submit_success), text(auth, R.id.verifyStatus));
        // A newly built account screen loads again and then shows the real-name row as under
        // review.
        Activity account = account();
        TestApp.waitFor(() -> account.getString(R.string.msg_code_reviewing).equals(text(account, R.id.tv_status_rz)));
    }
}
