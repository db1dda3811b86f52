/*
 * Signs in the God account 13800000002, whose guild is Star guild, and walks the guild screens
 * reached from the Mine tab's conference row. The BackendServer is kept in server so tests can
 * change backend state directly. openExit() goes from Mine through GuildManagerActivity to
 * GuildExitActivity, and stores the manager screen so tests can check that it closes too. center()
 * reads the user-centre record, whose UserSociatyVo reflects membership and is null once there is
 * no guild. setPaid and endGuildContract set state that the screens cannot set themselves.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.wallet.mode.RechargeResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A God leaves their guild from the Mine tab's guild row: leaving at once costs an exit fee
 * (Alipay is not installed here, the balance pays once it covers the fee); leaving amicably is a
 * request after a confirm; the guild's own request to end the contract is agreed to or not.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildExitActivityTest {

    /**
     * Kept from start() so tests can change backend state through state().
     */
    private BackendServer server;
    /**
     * Set by openExit. Its uid and token are used for the recharge.
     */
    private UserBean god;
    /**
     * The GuildManagerActivity opened by openExit. A completed exit must finish it as well.
     */
    private Activity manager;

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private Activity openExit() {
        god = TestApp.signIn("13800000002", "secret123");
        Activity main = TestApp.mine();
        TextView guild = main.findViewById(R.id.tv_conference);
        // Both screens fill the guild name from the backend. Each wait makes sure the data arrived
        // before the next tap.
        TestApp.waitFor(() -> "Star guild".equals(guild.getText().toString()));
        main.findViewById(R.id.layout_apply_conference).performClick();
        manager = TestApp.next(GuildManagerActivity.class);
        TextView name = manager.findViewById(R.id.tvGuildName);
        TestApp.waitFor(() -> "Star guild".equals(name.getText().toString()));
        manager.findViewById(R.id.btnExit).performClick();
        return TestApp.next(GuildExitActivity.class);
    }

    /**
     * Fetches the user-centre info through RequestClient and parses it as UserCenterInfo.
     */
    private UserCenterInfo center() {
        return TestApp.call(RequestClient::getUserCenterInfoV4).getObject(UserCenterInfo.class);
    }

    /** Proves leaving at once shows the fee, fails without Alipay or enough balance, and ends the membership once paid. */
    @Test
    public void leaveAtOncePaysExitFee() {
        Activity exit = openExit();
        exit.findViewById(R.id.btnExitAlways).performClick();
        Activity pay = TestApp.next(GuildExitAlwaysActivity.class);
        // Opening the pay screen finishes the exit screen.
        assertTrue(exit.isFinishing());
        assertEquals("Star guild", ((TextView) pay.findViewById(R.id.tvName)).getText().toString());
        assertEquals("50元", ((TextView) pay.findViewById(R.id.tvTotalPrice)).getText().toString());

        pay.findViewById(R.id.btnPay).performClick();
        // The balance chosen while Alipay's request is under way: its reply still goes to Alipay.
        pay.findViewById(R.id.rlBalance).performClick();
        TestApp.waitFor(() -> pay.getString(R.string.msg_code_noinstall_alipay).equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the pay screen open.
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.btnPay).performClick();
        // With balance chosen and no money yet, the backend refuses with Insufficient balance.
        TestApp.waitFor(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // A 50-yuan recharge, matching the fee, is created and then marked paid in server state by
        // its returned id, so the balance covers the fee.
        server.state().setPaid(TestApp.call(c -> RequestClient.recharge(god.getUid(), god.getAccessToken(), "50", 3, 1, c))
                .getObject(RechargeResult.class).getId());
        pay.findViewById(R.id.btnPay).performClick();
        // Success finishes both the pay screen and the manager screen, and the membership is gone.
        TestApp.waitFor(pay::isFinishing);
        assertTrue(manager.isFinishing());
        assertNull(center().getUserSociatyVo());
    }

    /** Proves leaving amicably asks first, then sends the request and closes the guild screens. */
    @Test
    public void leaveAmicablyAfterConfirm() {
        Activity exit = openExit();
        exit.findViewById(R.id.btnExitAmicable).performClick();
        // btn_ok of the confirm dialog sends the request. The membership stays, now with the
        // status string Exit requested.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestApp.waitFor(exit::isFinishing);
        assertEquals(exit.getString(R.string.msg_res_submit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(manager.isFinishing());
        assertEquals("Exit requested", center().getUserSociatyVo().getSociatyApplyStatusString());
    }

    /** Proves the guild's request to end the contract is answered from the guild row: disagree keeps the membership, agree ends it. */
    @Test
    public void answersTheGuildsRequestToEndTheContract() {
        TestApp.signIn("13800000002", "secret123");
        // Server state records the guild's end-contract request for user 10002. The guild row then
        // answers it through a dialog.
        server.state().endGuildContract("10002");
        askedToLeave().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After disagreeing, the membership is still there, and its sociatyStatus is awaited to
        // read 2.
        TestApp.waitFor(() -> center().getUserSociatyVo().getSociatyStatus() == 2);

        // The request is raised again because the first one was answered. Agreeing shows
        // msg_code_gonghui_jieyue_ok and removes the membership.
        server.state().endGuildContract("10002");
        askedToLeave().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.msg_code_gonghui_jieyue_ok)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(center().getUserSociatyVo());
    }

    private static AlertDialog askedToLeave() {
        // Opens Mine and taps the guild row once the guild name has loaded. The latest dialog is
        // taken as the request, and its negative button must read msg_code_disagree.
        Activity main = TestApp.mine();
        TextView guild = main.findViewById(R.id.tv_conference);
        TestApp.waitFor(() -> "Star guild".equals(guild.getText().toString()));
        main.findViewById(R.id.layout_apply_conference).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_code_disagree), ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        return ask;
    }
}
