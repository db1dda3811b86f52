/*
 * Hosts HomeNearbyFragment in a bare FragmentActivity, signs in a seeded account and checks the
 * nearby list. It checks the list first as loaded, then after each HomeFilterEvent posted on the
 * default EventBus. BackendServer is started in setUp and stopped in tearDown, so the server runs
 * only for the length of each test.
 */
package com.gartavo.qiudai.module.home;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.module.event.HomeFilterEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The nearby list, which no screen opens: its people, as its filter asks, and its empty
 * row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNearbyFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Reads the tvName text of the row TestApp.row returns for a list position, where 0 is the
     * first row.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) TestApp.row(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    // Lists the nearby users of the other sex; the filter of its tab narrows them to companions, or to none.
    @Test
    public void listsNearbyPeopleAsFiltered() {
        TestApp.signIn("13800000004", "secret123");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so rvPlayer is in the layout when it is
        // looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeNearbyFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.rvPlayer);
        // The list fills later, so the count of two is awaited rather than asserted. The two name
        // checks then fix the order of the rows.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Xiaoyu", name(list, 0));
        assertEquals("Momo", name(list, 1));

        // The filter is posted while the fragment is live, so the list reloads and drops to one
        // row. Between the two posts, only the fourth and fifth arguments change: 40 becomes 19
        // and true becomes false.
        EventBus.getDefault().post(new HomeFilterEvent(1, "1", 18, 40, true, false));
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1 && "Momo".equals(name(list, 0)));

        EventBus.getDefault().post(new HomeFilterEvent(1, "1", 18, 19, false, false));
        // An empty result still leaves one adapter item, the row showing msg_res_data_empty, which
        // the next assertion pins.
        TestApp.waitFor(() -> TestApp.shown(list, host.getString(R.string.msg_res_data_empty)) != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
