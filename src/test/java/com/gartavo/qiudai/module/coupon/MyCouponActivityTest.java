/*
 * Checks the coupon screen opened from the Mine tab as account 13800000001, who is signed in
 * during setup. The list helper finds the CouponFragment whose "type" argument matches and returns
 * its rvCoupon list, so the tests read the usable page, type "0", directly. One test walks the
 * redeem dialog from an empty code through a wrong code to a valid one. The other checks that
 * using a coupon finishes the screen.
 */
package com.gartavo.qiudai.module.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // The Mine tab's coupons list the user's usable coupons with their minimum and end; a redeemed code adds one, a wrong or empty code is refused.
    @Test
    public void listsAndRedeemsCoupons() {
        Activity activity = TestApp.openFromMine(R.mipmap.icon_my_coupon);
        RecyclerView usable = list(activity, "0");
        // await repeats the lambda until it returns non-null, so returning null for an empty
        // adapter keeps it waiting. The first non-zero count becomes the baseline for the redeem
        // check.
        int count = TestApp.await(() -> usable.getAdapter().getItemCount() > 0 ? usable.getAdapter().getItemCount() : null);
        View first = TestApp.row(usable, 0);
        assertEquals("5 off orders", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Orders over 10 yuan", ((TextView) first.findViewById(R.id.tvLimit)).getText().toString());
        // Only the prefix is compared because the end date follows it.
        assertTrue(((TextView) first.findViewById(R.id.tvEndTime)).getText().toString().startsWith(activity.getString(R.string.msg_res_end_time_any1)));

        activity.findViewById(R.id.topbar_right_btn).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        View redeem = exchange.findViewById(R.id.btnConfirm);
        redeem.performClick();
        // An empty code is refused at once with a toast, with no wait for the backend.
        assertEquals(activity.getString(R.string.msg_code_enter_cdkey), ShadowToast.getTextOfLatestToast());
        EditText code = exchange.findViewById(R.id.etCode);
        code.setText("NOPE");
        redeem.performClick();
        TextView error = exchange.findViewById(R.id.tvError);
        // A wrong code is answered by the backend, so the error text appears later and is polled
        // for.
        TestApp.waitFor(() -> "This code is not valid".equals(error.getText().toString()));

        code.setText("WELCOME2024");
        redeem.performClick();
        // A valid code must grow the usable list by exactly one over the baseline.
        TestApp.waitFor(() -> usable.getAdapter().getItemCount() == count + 1);
        // The latest dialog is now a new one naming the redeemed coupon, and the exchange dialog
        // has closed.
        assertEquals("Welcome coupon", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvName)).getText().toString());
        assertFalse(exchange.isShowing());
    }

    // "Use now" on a usable game-category coupon closes the coupons for the main screen's companion tab.
    @Test
    public void useNowClosesForTheMainScreen() {
        Activity activity = TestApp.openFromMine(R.mipmap.icon_my_coupon);
        RecyclerView usable = list(activity, "0");
        TestApp.waitFor(() -> usable.getAdapter().getItemCount() > 0);
        // Row 1 holds the game-category coupon, and its status button is the use action.
        TestApp.row(usable, 1).findViewById(R.id.btnStatus).performClick();
        assertTrue(activity.isFinishing());
    }

    private static RecyclerView list(Activity activity, String type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Matches on the "type" argument; "0" is the usable page.
            if (fragment instanceof CouponFragment && type.equals(fragment.getArguments().getString("type"))) {
                return fragment.getView().findViewById(R.id.rvCoupon);
            }
        }
        // Fails the test when no attached page has that type.
        throw new AssertionError("no coupon page " + type);
    }
}
