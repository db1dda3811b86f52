/*
 * Drives LookMeActivity after one seeded account has viewed another's homepage. It checks the
 * total and today counters, the visitor row and where its click leads, and the empty state. The
 * visit is made by opening GodInfoActivity as one user, then signing in as the other user before
 * opening the list. setUp gives DemoCache the application context before the server starts, and
 * tearDown stops the server.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Who viewed my profile (a screen nothing opens): the counts and visitors, a visitor's profile,
 * and no visitors.
 */
@RunWith(RobolectricTestRunner.class)
public class LookMeActivityTest {

    @Before
    public void setUp() throws Exception {
        // DemoCache gets the application context as the first step of every test, before any
        // screen is built.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Builds the screen from an explicit Intent through TestApp.build, since no other screen
     * starts it.
     */
    private static Activity open() {
        return TestApp.build(new Intent(RuntimeEnvironment.getApplication(), LookMeActivity.class));
    }

    // A look at my homepage shows in my visitors, counted today, and opens the visitor's profile.
    @Test
    public void listsWhoLookedAtMe() {
        TestApp.signIn("13800000001", "secret123");
        // Opening uid 10002's page as the first account records the look. Waiting for the nickname
        // makes sure the page has loaded before the account switches.
        Activity visit = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class).putExtra("godUid", "10002"));
        TestApp.waitFor(() -> "Ajie".contentEquals(((TextView) visit.findViewById(R.id.tv_nickname)).getText()));
        // Switches to the second account so the list shows who viewed that account.
        TestApp.signIn("13800000002", "secret123");
        Activity looks = open();
        RecyclerView list = looks.findViewById(R.id.rvData);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Each counter is its label string followed by the count, so a single visit reads label +
        // "1" in both the total and the today field.
        assertEquals(looks.getString(R.string.msg_res_look_me_t1) + 1, ((TextView) looks.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals(looks.getString(R.string.msg_res_look_me_t2) + 1, ((TextView) looks.findViewById(R.id.tvToday)).getText().toString());
        assertEquals("Xiaoyu", ((TextView) TestApp.row(list, 0).findViewById(R.id.tvName)).getText().toString());
        TestApp.row(list, 0).performClick();
        // The row click starts a profile screen for uid 10001, the visitor who made the look.
        assertEquals("10001", TestApp.await(TestApp::started).getStringExtra("godUid"));
    }

    // With no visitors the counts hide and the empty text shows.
    @Test
    public void noVisitorsSaysSo() {
        TestApp.signIn("13800000004", "secret123");
        Activity looks = open();
        TestApp.waitFor(() -> TestApp.shown(looks.getWindow().getDecorView(), looks.getString(R.string.msg_res_data_empty)) != null);
        // clTop, which holds the counters, is GONE rather than showing zeros.
        assertEquals(View.GONE, looks.findViewById(R.id.clTop).getVisibility());
    }
}
