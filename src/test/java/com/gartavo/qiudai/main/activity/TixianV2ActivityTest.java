/*
 * Robolectric tests of withdrawal from the wallet through TixianV2Activity, checked against the
 * backend server's stored balances and SMS codes. Balances are kept in units of one hundredth of a
 * yuan: 25000 shows as 250.0 yuan. The first test goes from wallet to submit and back, and
 * delivers the activity result by hand. The second builds the screen directly to check its order
 * of validations. The third checks the prompt shown to a user who may not withdraw.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.wallet.activity.MyWalletActivity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TixianV2ActivityTest {

    /**
     * Kept so tests can read what the server stored, such as issued SMS codes and balances, after
     * the UI has acted.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // DemoCache is given the application context before any activity is built.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * A certified God withdraws 100 yuan to his Alipay account with the SMS code sent to the account's
     * phone; the wallet then shows the rest, and the coin records the withdrawal to that account.
     */
    @Test
    public void godWithdrawsToHisAccount() {
        Activity wallet = wallet("13800000002");
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        // Card index 1's left button starts the withdrawal screen; the intent is kept so its
        // result can later be delivered to the wallet against it.
        cards.getChildAt(1).findViewById(R.id.wallet_item_button_left).performClick();
        Intent started = TestApp.await(TestApp::started);
        Activity tixian = TestApp.build(started);
        assertTrue(tixian instanceof TixianV2Activity);
        // 250.0 yuan is the user's 25000 units divided by 100.
        assertEquals("Balance: 250.0 yuan", text(tixian, R.id.tv_yue));
        // The payout account is loaded by a request after the screen opens, hence waitFor; by then
        // the account's phone is shown as well.
        TestApp.waitFor(() -> "ajie@example.com".equals(text(tixian, R.id.cashTypeNumber)));
        assertEquals("13900000002", text(tixian, R.id.tvPhone));

        ((EditText) tixian.findViewById(R.id.et_money)).setText("100");
        // The fee row appears only once an amount is typed, and 100 yuan gives a fee of 5.0 yuan.
        TestApp.waitFor(() -> tixian.findViewById(R.id.tv_transaction_fee).isShown()
                && "Fee: 5.0 yuan".equals(text(tixian, R.id.tv_transaction_fee)));
        tixian.findViewById(R.id.tv_send_yzm).performClick();
        // The success toast shows the server has issued a code, so it can be read back from the
        // server's state next.
        TestApp.waitFor(() -> tixian.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) tixian.findViewById(R.id.et_code)).setText(server.state().smsCode("13900000002"));
        tixian.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the server accepts the withdrawal.
        TestApp.waitFor(tixian::isFinishing);
        assertEquals(tixian.getString(R.string.msg_code_commit_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(tixian).getResultCode());
        // 25000 − 100 yuan × 100 = 15000 for user 10002; the fee shown is not taken from this
        // field.
        assertEquals(15000, server.state().balance("10002", "goldAmount"));

        // Robolectric does not route the result on its own; handing RESULT_OK to the wallet for
        // the original intent makes it show the new balance.
        shadowOf(wallet).receiveResult(started, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> "15000".equals(((TextView) cards.getChildAt(1).findViewById(R.id.wallet_item_num)).getText().toString()));
        cards.getChildAt(1).findViewById(R.id.wallet_item_detail).performClick();
        // The detail link opens the coin records, where the withdrawal must appear with the
        // account it went to.
        Activity records = TestApp.next();
        TestApp.await(() -> TestApp.shown(records.getWindow().getDecorView(), "withdrawal to ajie@example.com"));
    }

    /** The amount is checked as it is typed and again, with the code and the agreement, on submit. */
    @Test
    public void amountCodeAndAgreementChecks() {
        // Built with the rmb extra of 250 instead of from the wallet, so the balance the checks
        // use comes from the intent.
        TestApp.signIn("13800000002", "secret123");
        Activity tixian = Robolectric.buildActivity(TixianV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TixianV2Activity.class).putExtra("rmb", 250f)).setup().get();
        EditText money = tixian.findViewById(R.id.et_money);
        // 300 is over the 250 balance; 50 is under the 100 minimum; 200 passes, and the tip is
        // hidden.
        money.setText("300");
        assertEquals(tixian.getString(R.string.msg_code_yue_notenough), text(tixian, R.id.tv_money_tip));
        money.setText("50");
        assertEquals(tixian.getString(R.string.msg_code_tixian_less_100), text(tixian, R.id.tv_money_tip));
        money.setText("200");
        assertFalse(tixian.findViewById(R.id.tv_money_tip).isShown());

        View submit = tixian.findViewById(R.id.btn_submit);
        // With no code typed, submit stops at the code check first. The checks then run in this
        // order: empty amount, amount under 100, agreement.
        submit.performClick();
        assertEquals(tixian.getString(R.string.msg_res_code_input_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) tixian.findViewById(R.id.et_code)).setText("1234");
        money.setText("");
        submit.performClick();
        assertEquals(tixian.getString(R.string.msg_code_please_fill_tixian_jine), ShadowToast.getTextOfLatestToast());
        money.setText("50");
        submit.performClick();
        assertEquals(tixian.getString(R.string.msg_code_tixian_less_100), ShadowToast.getTextOfLatestToast());
        money.setText("200");
        // The agreement starts checked, so this one tap unchecks it.
        tixian.findViewById(R.id.iv_xieyi_checked).performClick();
        submit.performClick();
        assertEquals(tixian.getString(R.string.msg_code_please_check_user_xieyi), ShadowToast.getTextOfLatestToast());
        // The balance is still 25000 after idling, so no refused submit reached the server.
        TestApp.idle();
        assertEquals(25000, server.state().balance("10002", "goldAmount"));
    }

    /** A user who is no God is asked to apply first, and the dialog's button opens the application page. */
    @Test
    public void nonGodIsSentToApply() {
        Activity wallet = wallet("13800000004");
        ((ListView) wallet.findViewById(R.id.lv_wallet_list)).getChildAt(1).findViewById(R.id.wallet_item_button_left).performClick();
        // Only an AlertDialog counts, so any other dialog that is latest is polled past until the
        // prompt appears.
        Dialog dialog = TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals(wallet.getString(R.string.msg_code_tixian_b), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Intent apply = TestApp.await(TestApp::started);
        assertEquals(H5CommonActivity.class.getName(), apply.getComponent().getClassName());
    }

    /**
     * Signs in and opens the wallet. It waits for three cards because callers take child 1 of the
     * list, which exists only once the cards are laid out.
     */
    private static Activity wallet(String phone) {
        TestApp.signIn(phone, "secret123");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        TestApp.waitFor(() -> cards.getChildCount() == 3);
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
