/*
 * Builds GodVedioAreaListActivity directly with Robolectric, since nothing else opens it, after
 * signing in as 13800000004 on a BackendServer started and stopped around each test. It checks
 * that the list holds the two companions with a video and that tapping one starts GodInfoActivity
 * with that companion's uid.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The video area, which no screen opens: the companions with a video, each opening the
 * companion's page.
 */
@RunWith(RobolectricTestRunner.class)
public class GodVedioAreaListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Lists the companions who have a video; a row opens that companion's page.
    @Test
    public void listsCompanionsWithVideo() {
        TestApp.signIn("13800000004", "secret123");
        Activity area = Robolectric.buildActivity(GodVedioAreaListActivity.class).setup().get();
        RecyclerView list = area.findViewById(R.id.lv_god_list);
        // The list fills asynchronously, so the test waits for exactly two rows.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The row is found by its text "Momo" anywhere under the root view, not by its position.
        // That row belongs to uid 10003.
        TestApp.tap(TestApp.shown(list.getRootView(), "Momo"));
        Intent page = TestApp.started();
        assertEquals(GodInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("10003", page.getStringExtra("godUid"));
    }
}
