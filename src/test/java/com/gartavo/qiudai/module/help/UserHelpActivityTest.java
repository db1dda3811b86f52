/*
 * Opens the help centre from the Mine grid as account 13800000001 and checks what each help row
 * starts. Three parallel arrays pair row id, page path and title string by index, so they must
 * keep the same length and order. The loop clicks each row and checks that the started intent
 * targets H5CommonActivity with the expected url and title.
 */
package com.gartavo.qiudai.module.help;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.fragment.MineFragmentTest;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The help centre from the Mine tab: each help row opens its page under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHelpActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Each row opens the web page of its topic, titled as the row.
    @Test
    public void rowsOpenTheirPages() {
        GridView grid = MineFragmentTest.openMine("13800000001").findViewById(R.id.gridview);
        // Position 6 of the Mine grid is the help entry; the position is also passed as the item
        // id.
        grid.performItemClick(null, 6, 6);
        Activity help = TestApp.next();
        assertTrue(help instanceof UserHelpActivity);
        int[] rows = {R.id.clRules, R.id.tvBind, R.id.tvAgreement, R.id.tvNewGod, R.id.tvRecharge, R.id.tvInformation, R.id.tvOrderPro, R.id.tvUnion};
        String[] pages = {"/platformRules/", "/cerbinding/", "/privacy/", "/h5newGod/", "/cashValue/", "/Information/", "/orderProblem/", "/applySociaty/"};
        int[] titles = {R.string.msg_code_help_platform_role, R.string.msg_code_help_rzbd, R.string.msg_code_help_yszc, R.string.msg_code_help_begod,
                R.string.msg_code_help_chongzhi, R.string.msg_code_help_guifan, R.string.msg_code_help_order_problem, R.string.msg_code_gonghui_apply};
        for (int i = 0; i < rows.length; i++) {
            help.findViewById(rows[i]).performClick();
            // Polls until a started intent is available, which is the one this row's click
            // launched.
            Intent page = TestApp.await(TestApp::started);
            assertEquals(H5CommonActivity.class.getName(), page.getComponent().getClassName());
            // Only the tail of the url is checked: the page path followed by index.html.
            assertTrue(page.getStringExtra("url").endsWith(pages[i] + "index.html"));
            assertEquals(help.getString(titles[i]), page.getStringExtra("title"));
        }
    }
}
