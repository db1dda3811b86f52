/*
 * Tests CashAccountManagerActivity, opened from the bank card row of GodAccountSettingsActivity
 * for a signed-in god account. open() reaches the list. form() opens the add sheet, checks its
 * default tab, switches tabs and returns the visible form's view. The server handle kept in setUp
 * lets the tests read the picture code and the SMS code that the server issued, the same way
 * captcha() does. One test adds a bank card and unbinds the existing Alipay account. The other
 * walks the Alipay form's checks in order, ending with a wrong SMS code that saves nothing.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.dialog.AddTiXianTypeDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CashAccountManagerActivityTest {

    /**
     * Kept from start() so tests can read the codes the server issued from its state.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The account settings' bank card row lists the accounts; a bank card is added with the picture and SMS codes, and the Alipay one unbound. */
    @Test
    public void addsACardAndUnbindsTheAlipayAccount() {
        FragmentActivity manager = open();
        RecyclerView list = manager.findViewById(R.id.cashList);
        // The list fills after a request; this account starts with a single Alipay entry.
        TestApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals(manager.getString(R.string.msg_res_withdraw_ali), text(list.getChildAt(0), R.id.type));
        assertEquals("ajie@example.com", text(list.getChildAt(0), R.id.number));

        // Switches the add sheet to the bank card tab and takes that form's view.
        View form = form(manager, R.id.btnBankCard);
        ((EditText) form.findViewById(R.id.et_zhifubao)).setText("6222020200112233");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.edit_ali_login_pic_code)).setText(captcha(form));
        form.findViewById(R.id.tv_send_yzm).performClick();
        TestApp.waitFor(() -> manager.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_code)).setText(server.state().smsCode("13800000002"));
        form.findViewById(R.id.btnSubmit).performClick();
        // Saving reloads the list, which now has two rows, with the bank card last.
        TestApp.waitFor(() -> list.getChildCount() == 2);
        assertEquals(manager.getString(R.string.msg_res_withdraw_bank_card), text(list.getChildAt(1), R.id.type));
        assertEquals("6222020200112233", text(list.getChildAt(1), R.id.number));
        // The add sheet is dismissed after saving, so no AddTiXianTypeDialog fragment remains in
        // the activity.
        assertTrue(manager.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AddTiXianTypeDialog));

        // Clicking the Alipay row opens an action dialog whose first item is unbind.
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The dialog's content root holds one container, and that container's children are the
        // actions.
        ViewGroup items = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(manager.getString(R.string.msg_code_cash_unbind_titile), ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();
        // After unbinding, the list drops back to one row, the bank card.
        TestApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals(manager.getString(R.string.msg_code_unbind_success), ShadowToast.getTextOfLatestToast());
        assertEquals("6222020200112233", text(list.getChildAt(0), R.id.number));
    }

    /** The Alipay form asks for the number, a valid phone, the picture code and the SMS code; a wrong SMS code saves nothing. */
    @Test
    public void formChecks() {
        FragmentActivity manager = open();
        View form = form(manager, R.id.btnAliPay);
        View submit = form.findViewById(R.id.btnSubmit);
        // The checks run in this order: account, phone, picture code, SMS code. Each one is
        // refused with its own toast before anything is sent, so the toasts are read without
        // waiting.
        submit.performClick();
        assertEquals(manager.getString(R.string.msg_code_please_alipay_account), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_zhifubao)).setText("ajie2@example.com");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        submit.performClick();
        assertEquals(manager.getString(R.string.msg_code_phone_number_valid_c), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        // Sending the SMS needs the picture code first, so this request is refused on the device.
        form.findViewById(R.id.tv_send_yzm).performClick();
        assertEquals(manager.getString(R.string.msg_code_please_enter_imgcode), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_ali_login_pic_code)).setText(captcha(form));
        submit.performClick();
        assertEquals(manager.getString(R.string.msg_res_code_input_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_code)).setText("0000");
        submit.performClick();
        TestApp.waitFor(() -> "Wrong or expired code".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = manager.findViewById(R.id.cashList);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Signs in the god account and builds account settings with the isGod extra set to true.
     */
    private static FragmentActivity open() {
        TestApp.signIn("13800000002", "secret123");
        Activity settings = Robolectric.buildActivity(GodAccountSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GodAccountSettingsActivity.class).putExtra("isGod", true)).setup().get();
        View row = settings.findViewById(R.id.layout_yhkbd);
        // The row gets its click listener only after the account data loads, so the test waits for
        // the listener before clicking.
        TestApp.waitFor(row::hasOnClickListeners);
        row.performClick();
        Activity manager = TestApp.next();
        assertTrue(manager instanceof CashAccountManagerActivity);
        return (FragmentActivity) manager;
    }

    /**
     * Expects the sheet to open on the bank card tab with only that tab selected, whatever tab is
     * asked for.
     */
    private static View form(FragmentActivity manager, int tab) {
        manager.findViewById(R.id.addCash).performClick();
        TestApp.idle();
        // The sheet opens on the bank-card form, with that tab alone selected.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnBankCard).isSelected());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btnAliPay).isSelected());
        ShadowDialog.getLatestDialog().findViewById(tab).performClick();
        // idle lets the tab switch run before the fragments are searched.
        TestApp.idle();
        // The sheet is found among the activity's fragments; its child fragment manager holds the
        // tab forms, and the visible one belongs to the chosen tab.
        Fragment sheet = manager.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AddTiXianTypeDialog).findFirst().get();
        return sheet.getChildFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().get().getView();
    }

    private String captcha(View form) {
        // The sessionId query parameter of the captcha image URL is the key under which the server
        // stores the answer; the answer is read through TestApp.await.
        String session = Uri.parse(((MImageView) form.findViewById(R.id.ali_picCode)).getOriginalUrl()).getQueryParameter("sessionId");
        return TestApp.await(() -> server.state().captcha(session));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
